/*
 * Base ads view model that stores the latest store purchase map in a state flow and derives the
 * session's show-ads setting from it. updatePurchaseMap normalizes the raw map, publishes it
 * through purchaseMapFlow, then runs UpdatePurchaseMapViewModel.
 */
package iap.ads

import app.base.ui.BaseAdsViewModel
import app.calendar.datamanager.DataManager
import app.host.AppHost
import app.browser.CustomTabsHelper
import com.velrobex.francecalendar.R
import kotlinx.coroutines.flow.asStateFlow

abstract class BaseIapAdsViewModel<M : AppHost, N>(
    dataManager: DataManager,
    customTabsHelper: CustomTabsHelper,
) : BaseAdsViewModel<N>(dataManager = dataManager, customTabsHelper = customTabsHelper) {

    val removeAdsSku = getString(R.string.sku_remove_ads_id)

    private val purchaseMapState = kotlinx.coroutines.flow.MutableStateFlow(mapOf<String, Boolean>())
    val purchaseMapFlow = purchaseMapState.asStateFlow()

    /** Takes the purchases the store reports (product id to owned) and shows or hides ads. */
    suspend fun updatePurchaseMap(purchaseMap: Map<*, *>) {
        // Keys become strings, and only a Boolean true value counts as owned, so null or "true"
        // strings map to false.
        val purchases = purchaseMap.entries.associate { it.key.toString() to (it.value == true) }
        // The map is published before run is awaited, so collectors see it even while the ads
        // update is still pending.
        purchaseMapState.value = purchases
        UpdatePurchaseMapViewModel(purchases, this).run()
    }

}
