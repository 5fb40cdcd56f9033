package com.velrobex.yunocalendar.revamp.ui.almanac.yunolunardisplay

import almanac.detail.DayDetailViewModel
import androidx.lifecycle.viewModelScope
import app.base.ui.BaseAdsViewModel
import app.browser.CustomTabsHelper
import app.calendar.datamanager.DataManager
import app.fragment.BirthdayView
import app.fragment.LunarCalendarCallbacks
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * One almanac page: [lunarDisplay] is the day panel the page binds, [callbacks] turn the panel's
 * requests into calls on the page ([navigator]).
 */
class YunoLunarDisplayViewModel(
    dataManager: DataManager,
    customTabsHelper: CustomTabsHelper
) : BaseAdsViewModel<BirthdayView>(dataManager, customTabsHelper) {

    val lunarDisplay = DayDetailViewModel(context)

    val callbacks = LunarCalendarCallbacks(this, dataManager)

    /** Works out the lunar day of [calendar] (today when null) and fills the panel with it. */
    fun loadYunoLunarDisplayPage(calendar: Calendar?, showLoading: Boolean) {
        val day = calendar ?: Calendar.getInstance()
        if (showLoading) navigator?.showProgress()
        setLoading(true)
        viewModelScope.launch {
            try {
                lunarDisplay.bind(day, dataManager.getLunarDate(day, false))
            } catch (e: Exception) {
                handleError(e)
            } finally {
                setLoading(false)
            }
        }
    }
}
