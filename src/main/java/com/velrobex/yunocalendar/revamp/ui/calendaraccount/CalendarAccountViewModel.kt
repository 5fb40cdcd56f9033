/*
 * Holds calendar accounts for a view, both as an observable list and as LiveData, on top of the
 * ads base view model. Construction hides the banner ad and shows the ads blocker overlay. That
 * state stays in place until setShowAdsBlocker or the base class changes it.
 */
package com.velrobex.yunocalendar.revamp.ui.calendaraccount

import app.browser.CustomTabsHelper
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import app.base.ui.BaseAdsViewModel
import com.velrobex.calendar2u.data.model.NcCalendarAccount
import app.calendar.datamanager.DataManager
import app.calendaraccount.save.CalendarAccountView

class CalendarAccountViewModel(
    appDataManager: DataManager,
    customTabsHelper: CustomTabsHelper
): BaseAdsViewModel<CalendarAccountView>(appDataManager,customTabsHelper) {

    @JvmField
    val accountList = ObservableArrayList<NcCalendarAccount>()
    val accounts = MutableLiveData<MutableList<NcCalendarAccount>>()

    /** The accounts with the user's selection, as [accounts]. */
    val accountSelections get() = accounts

    /** Whether the ads blocker overlay shows instead of the banner. */
    val showAdsBlocker = ObservableBoolean(false)

    fun setShowAdsBlocker(value: Boolean) = showAdsBlocker.set(value)

    /**
     * The order means a new instance starts with the banner off and the blocker flag true.
     */
    init {
        setShowBannerAd(false)
        setShowAdsBlocker(true)
    }
}
