package com.velrobex.yunocalendar.revamp.ui.calendaraccount

import app.browser.a_2
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import app.base.ui.BaseAdsViewModel
import com.velrobex.calendar2u.data.model.NcCalendarAccount
import app.calendar.datamanager.DataManager
import app.calendaraccount.save.CalendarAccountView

class CalendarAccountViewModel(
    appDataManager: DataManager,
    customTabsHelper: a_2
): BaseAdsViewModel<CalendarAccountView>(appDataManager,customTabsHelper) {

    val loading = ObservableArrayList<Boolean>()
    val accounts = MutableLiveData<List<NcCalendarAccount>>()

    /**
     * Runs once at construction: the banner ad stays hidden while the ads blocker flag is on.
     */
    init {
        setShowBannerAd(false)
        setShowAdsBlocker(true)
    }
}
