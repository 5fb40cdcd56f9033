/*
 * Holds one data-binding category label, computed once in the constructor by passing the item's
 * category and the language code to j90.i.
 */
package discovery

import androidx.databinding.ObservableField
import com.google.android.gms.internal.ads.j90
import com.velrobex.yunocalendar.revamp.data.remote.model.DiscoverySimplified

class DiscoveryCategoryViewModel(
        item: DiscoverySimplified,
        languageCode: String
) {
    val category: ObservableField<String> =
            ObservableField<String>(
                    j90.i(
                            item.category,
                            languageCode
                    )
            )

}
