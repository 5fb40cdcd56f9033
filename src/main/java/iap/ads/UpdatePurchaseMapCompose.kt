/*
 * Sets the session's show-ads flag from a normalized purchase map: TriState.NO when the remove-ads
 * SKU maps to true, and TriState.YES otherwise, including when the SKU is missing.
 */
package iap.ads

import app.ads2.TriState
import app.host.AppHost
import app.ui.base.BaseComposeView

internal class UpdatePurchaseMapCompose(
    private val purchaseMap: Map<String, Boolean>,
    private val viewModel: BaseIapAdsComposeViewModel<*, *>,
) {
    suspend fun run() {
        val session = viewModel.dataManager.session

        if (purchaseMap[viewModel.removeAdsSku] == true) {
            session.setShouldShowAds(TriState.NO)
        } else {
            session.setShouldShowAds(TriState.YES)
        }
    }
}
