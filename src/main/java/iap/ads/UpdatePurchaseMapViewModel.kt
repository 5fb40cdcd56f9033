/*
 * Logs the remove-ads entry, then sets the session's show-ads flag to NO if that SKU maps to true
 * and to YES otherwise.
 */
package iap.ads

import app.ads2.TriState
import app.host.AppHost
import app.util2.Logger2

internal class UpdatePurchaseMapViewModel(
    private val purchaseMap: Map<String, Boolean>,
    private val viewModel: BaseIapAdsViewModel<*, *>,
) {
    suspend fun run() {
        // The log shows null when the SKU is absent, and that case leads to YES below.
        Logger2.log("purchaseMap[skuRemoveAds]: ${purchaseMap[viewModel.removeAdsSku]}")
        val session = viewModel.dataManager.session
        if (purchaseMap[viewModel.removeAdsSku] == true) {
            session.setShouldShowAds(TriState.NO)
        } else {
            session.setShouldShowAds(TriState.YES)
        }
    }
}
