/*
 * Holds the zone names the picker screen shows and exposes the base's loading flag; init starts
 * with loading false and interactive true, which lets the screen fill zoneNames on its first
 * onCreate.
 */
package com.velrobex.yunocalendar.revamp.ui.regionadditionalinfo.zonepicker

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import app.base.ui.BaseAdsViewModel
import app.browser.CustomTabsHelper
import app.calendar.datamanager.DataManager

class RegionAdditionalInfoZonePickerViewModel(dataManager: DataManager,
                                              customTabsHelper: CustomTabsHelper
): BaseAdsViewModel<Any>(dataManager,customTabsHelper) {

    val zoneNames = ObservableArrayList<String>()
    val isLoading: ObservableBoolean get() = loading

    init {
        this.setLoading(false)
        this.setInteractive(true)
    }
}
