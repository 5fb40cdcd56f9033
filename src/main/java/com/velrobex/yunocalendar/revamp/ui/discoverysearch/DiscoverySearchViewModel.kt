package com.velrobex.yunocalendar.revamp.ui.discoverysearch

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.ui.BaseAdsViewModel
import app.browser.CustomTabsHelper
import app.calendar.datamanager.DataManager
import app.discovery3.DiscoverySearchCoroutine
import app.ui.base.BaseView
import com.velrobex.yunocalendar.revamp.data.remote.model.DiscoverySimplified
import kotlinx.coroutines.launch

/**
 * Discovery search: [search] posts the matching discoveries (with a header row per category) to
 * [discoverySimplifiedList]; the screen copies them into [selectedDiscovery], which its list shows.
 */
class DiscoverySearchViewModel(dataManager: DataManager, customTabsHelper: CustomTabsHelper?) :
    BaseAdsViewModel<BaseView>(dataManager, customTabsHelper) {

    val repository: DataManager get() = dataManager
    val discoverySimplifiedList = MutableLiveData<List<DiscoverySimplified>>()
    val selectedDiscovery = ObservableArrayList<DiscoverySimplified>()

    fun search(query: String?) {
        viewModelScope.launch {
            try {
                DiscoverySearchCoroutine(this@DiscoverySearchViewModel, query)()
            } catch (e: Exception) {
                handleError(e)
            }
        }
    }
}
