/*
 * Handles each ad-visibility value for a dialog fragment. It gives the fragment an ads manager on
 * first use, then asks that manager to check and show ads against the host activity.
 */
package app.ads

import app.ads2.TriState
import com.google.android.gms.internal.ads.tr_2
import kotlinx.coroutines.flow.FlowCollector

class ShouldShowAdsCollector(
    private val fragment: BaseAdsDialogFragment<*, *>,
) : FlowCollector<TriState> {

    override suspend fun emit(value: TriState) {
        fragment.createViewModel()
        if (fragment.adsManager == null) {
            fragment.adsManager = tr_2.v()
        }
        val adsManager = fragment.adsManager!!
        // requireActivity throws if the fragment is no longer attached when a value arrives.
        val activity = fragment.requireActivity()
        adsManager.checkAndShowAds(value, activity, false)
    }
}
