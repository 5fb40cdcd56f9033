/*
 * Base view model for Compose screens that keeps the latest store purchase map in a state flow and
 * turns it into the session's show-ads setting. updatePurchaseMap normalizes the raw map,
 * publishes it, then hands it to UpdatePurchaseMapCompose.
 */
package iap.ads

import app.ads.DataManagedBase
import app.host.AppHost
import app.ui.base.BaseComposeView
import com.velrobex.francecalendar.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

abstract class BaseIapAdsComposeViewModel<M : AppHost, N : BaseComposeView>(
    dataManager: M,
) : DataManagedBase<M, N>(dataManager = dataManager) {

    val removeAdsSku = getString(R.string.sku_remove_ads_id)

    private val purchaseMapState = MutableStateFlow(mapOf<String, Boolean>())
    val purchaseMapFlow = purchaseMapState.asStateFlow()

    /** Takes the purchases the store reports (product id to owned) and shows or hides ads. */
    suspend fun updatePurchaseMap(purchaseMap: Map<*, *>) {
        // Keys become strings, and a value counts as owned only if it equals Boolean true. For
        // example, {sku: "true"} becomes {sku: false}. If two keys share a string form, the later
        // entry wins.
        val purchases = purchaseMap.entries.associate { it.key.toString() to (it.value == true) }
        purchaseMapState.value = purchases
        UpdatePurchaseMapCompose(purchases, this).run()
    }

}
