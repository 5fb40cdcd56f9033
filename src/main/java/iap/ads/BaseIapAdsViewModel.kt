package iap.ads

import app.base.ui.BaseAdsViewModel
import app.host.AppHost
import app.browser.CustomTabsHelper
import com.velrobex.francecalendar.R
import kotlinx.coroutines.flow.asStateFlow

internal abstract class BaseIapAdsViewModel<M : AppHost, N>(
    dataManager: M,
    customTabsHelper: CustomTabsHelper,
) : BaseAdsViewModel<M, N>(dataManager = dataManager, customTabsHelper = customTabsHelper) {

    /**
     * Read once from string resources at construction. Purchase map keys are looked up with it.
     */
    val removeAdsSku = getString(R.string.sku_remove_ads_id)

    /**
     * Starts as an empty map. Only a read-only StateFlow is exposed.
     */
    private val purchaseMapState = kotlinx.coroutines.flow.MutableStateFlow(mapOf<String, Boolean>())
    val purchaseMapFlow = purchaseMapState.asStateFlow()

}
