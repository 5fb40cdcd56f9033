/*
 * Holds observable state for an exhibition list screen: loading, empty, refreshing and retry flags
 * that all start false, plus an observable item list that starts empty. On construction it calls
 * the base class's setLoading(false) and setShowAds(true).
 */
package com.velrobex.yunocalendar.revamp.ui.exhibition

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import app.base.ui.BaseAdsViewModel
import app.browser.CustomTabsHelper
import app.calendar.datamanager.DataManager

class ExhibitionListViewModel(dataManager: DataManager, customTabsHelper: CustomTabsHelper?) :
    BaseAdsViewModel<Any?>(dataManager, customTabsHelper) {
    val isLoading: ObservableBoolean = ObservableBoolean(false)
    val isEmpty: ObservableBoolean = ObservableBoolean(false)
    val isRefreshing: ObservableBoolean = ObservableBoolean(false)
    val isRetryVisible: ObservableBoolean = ObservableBoolean(false)
    val exhibitions: ObservableArrayList<Any> = ObservableArrayList()

    init {
        setLoading(false)
        setShowAds(true)
        MutableLiveData<Any>()
    }

}
