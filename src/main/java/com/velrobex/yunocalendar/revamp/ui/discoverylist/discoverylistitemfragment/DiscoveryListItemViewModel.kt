/*
 * Loads and holds one discovery page. onSelected fills discoveries either straight from the
 * featured discovery or from the data manager's full discovery list filtered by categoryId. It
 * then tells the view whether the page is empty or has items. loadState.loaded limits loading to
 * once per page, and it is reset after a failed load. The Observable fields are for data binding,
 * and the fragment's navigator also writes to isLoading.
 */
package com.velrobex.yunocalendar.revamp.ui.discoverylist.discoverylistitemfragment

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import app.base.ui.BaseAdsViewModel
import app.browser.CustomTabsHelper
import app.calendar.datamanager.DataManager
import app.ui.discovery.DiscoveryListView
import com.velrobex.yunocalendar.revamp.data.remote.model.DiscoverySimplified
import com.velrobex.yunocalendar.revamp.data.remote.model.FeaturedDiscovery
import kotlinx.coroutines.launch

/**
 * One page of the discovery list: the discoveries of one category (id 0 is every category) or of
 * one featured discovery. The page loads the first time its tab is selected
 * (DiscoveryPageChangeListener / DiscoveryListActivity.scrollToPage).
 */
class DiscoveryListItemViewModel(dataManager: DataManager, customTabsHelper: CustomTabsHelper?) :
    BaseAdsViewModel<DiscoveryListView>(dataManager, customTabsHelper) {

    @JvmField val isFrameLayoutHidden = ObservableBoolean(true)
    @JvmField val iconText = ObservableField("")
    /**
     * The rows of the page. show() replaces the whole content each time it runs.
     */
    @JvmField val discoveries = ObservableArrayList<DiscoverySimplified>()
    @JvmField val buttonText = ObservableField("")
    @JvmField val isFilterVisible = ObservableBoolean(false)
    /**
     * True while getDiscoveries runs.
     */
    @JvmField val isLoading = ObservableBoolean(false)

    /**
     * Set by the fragment before onSelected runs. 0 keeps every discovery.
     */
    var categoryId: Int = 0
    /**
     * When this is set, it wins over categoryId and no remote load happens.
     */
    var featuredDiscovery: FeaturedDiscovery? = null

    fun onSelected() {
        // The flag is set before the coroutine starts. A second selection during a load returns
        // here instead of starting another load.
        if (loadState.loaded) return
        loadState.loaded = true
        val featured = featuredDiscovery
        if (featured != null) {
            show(featured.content)
            return
        }
        isLoading.set(true)
        viewModelScope.launch {
            // Status 1 counts as success. The third part of the result's data holds the
            // discoveries.
            val result = dataManager.getDiscoveries(false)
            isLoading.set(false)
            val data = result.data
            if (result.status == 1 && data != null) {
                // With categoryId 3, only items whose category.id is 3 are kept. With 0, every
                // item is kept.
                show(data.third.filter { categoryId == 0 || it.category.id == categoryId })
            } else {
                // A failed load may be retried on the next selection.
                loadState.loaded = false
                // When there is no exception, the failing status itself is reported.
                handleError(result.exception ?: IllegalStateException("status ${result.status}"))
            }
        }
    }

    /**
     * Does the same as onSelected, under the name that tab callbacks use.
     */
    fun onTabSelected() = onSelected()

    private fun show(items: List<DiscoverySimplified>) {
        discoveries.clear()
        discoveries.addAll(items)
        // The view gets a copy, so changes to the list it receives do not reach discoveries.
        if (items.isEmpty()) view?.showEmptyView() else view?.showItems(ArrayList(items))
    }
}
