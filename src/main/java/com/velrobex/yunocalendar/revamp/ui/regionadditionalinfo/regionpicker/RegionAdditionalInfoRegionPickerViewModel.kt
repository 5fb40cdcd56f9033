/*
 * Holds the observable state for the region picker and decides, from the number of regions and the
 * selected index, whether to list region names or the zone names of one region.
 * initialRegionPickerVariables is the entry point: it stores its inputs, sets the toolbar title
 * through the view, fills zoneNames through updateZoneNames, and then shows the content. The view
 * must be set before that call, because it is dereferenced with !!. With a single region and no
 * index, it asks the view to reopen the picker at an index instead of building a list.
 */
package com.velrobex.yunocalendar.revamp.ui.regionadditionalinfo.regionpicker

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.base.ui.BaseAdsViewModel
import app.browser.CustomTabsHelper
import callbacks.RegionAdditionalInfoRegionPickerView
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.model.regionadditionalinfo.RegionAdditionalInfo
import com.velrobex.yunocalendar.model.regionadditionalinfo.RegionInfo
import com.velrobex.yunocalendar.model.regionadditionalinfo.ZoneInfo
import app.calendar.datamanager.DataManager

class RegionAdditionalInfoRegionPickerViewModel(
    dataManager: DataManager,
    customTabsHelper: CustomTabsHelper
) : BaseAdsViewModel<RegionAdditionalInfoRegionPickerView>(dataManager, customTabsHelper) {

    /**
     * Last info passed to initialRegionPickerVariables; null until that call.
     */
    var regionAdditionalInfo: RegionAdditionalInfo? = null

    val regionName = ObservableField("")
    val regionImageRes = ObservableInt(R.drawable.image_placeholder)
    val showMosqueImage = ObservableBoolean(false)

    /**
     * Holds either region names or zone names, depending on which mode
     * initialRegionPickerVariables chose.
     */
    val zoneNames = ObservableArrayList<String>()

    /**
     * -1 means region-list mode; any other value indexes regionAdditionalInfo.regions.
     */
    var selectedRegionIndex: Int = -1

    val progressVisible = ObservableBoolean(false)

    fun setProgressVisible(value: Boolean) = progressVisible.set(value)

    /**
     * Content starts visible and the progress indicator hidden, even before any data is set.
     */
    init {
        setProgressVisible(false)
        setContentVisible(true)
    }

    // Sets the toolbar title and lists either the regions or the zones of the selected region.
    fun initialRegionPickerVariables(info: RegionAdditionalInfo, regionIndex: Int) {
        // Returns early when loadState reports loaded, leaving the current title and list
        // unchanged.
        if (loadState.isLoaded) return
        this.selectedRegionIndex = regionIndex
        regionAdditionalInfo = info

        // Title rules: with one region, the title is set only when an index was given; with
        // several, -1 shows the zones heading and an index shows that region's name.
        if (info.regions.size == 1) {
            if (selectedRegionIndex != -1) {
                if ("france".equals("malaysia", ignoreCase = true) ||
                    "france".equals("indonesia", ignoreCase = true)) {
                    view!!.setToolbarTitle(getString(R.string.imsak_buka_puasa_schedule_label))
                    regionName.set(info.name)
                    regionImageRes.set(R.drawable.bg_mosque)
                    showMosqueImage.set(true)
                } else {
                    view!!.setToolbarTitle(info.name)
                    showMosqueImage.set(false)
                }
            }
        } else {
            if (selectedRegionIndex == -1) {
                if ("france".equals("malaysia", ignoreCase = true) ||
                    "france".equals("indonesia", ignoreCase = true)) {
                    view!!.setToolbarTitle(getString(R.string.imsak_buka_puasa_schedule_label))
                    regionName.set(info.name)
                    regionImageRes.set(R.drawable.bg_mosque)
                    showMosqueImage.set(true)
                } else {
                    view!!.setToolbarTitle(getString(R.string.school_holiday_zones))
                    showMosqueImage.set(false)
                }
            } else {
                // regionIndex must lie within regions; an out-of-range index throws here.
                view!!.setToolbarTitle(info.regions[selectedRegionIndex].name)
                showMosqueImage.set(false)
            }
        }

        // List filling, traced: regions [A, B] with -1 lists [A.name, B.name]; with 1 it lists B's
        // zone names. A single region [A] with 0 lists A's zones, and with -1 it hands off to the
        // view.
        if (info.regions.size == 1) {
            if (selectedRegionIndex == -1) {
                // No list and no title are set on this path; the view relaunches the picker at
                // index 0.
                view!!.openRegionPicker(info)
            } else {
                val zoneNamesList: ArrayList<String> = arrayListOf()
                val regionInfo = info.regions[selectedRegionIndex]
                for (zone: ZoneInfo in regionInfo.zones) {
                    zoneNamesList.add(zone.name)
                }
                updateZoneNames(zoneNamesList)
            }
        } else {
            if (selectedRegionIndex == -1) {
                val zoneNamesList: ArrayList<String> = arrayListOf()
                for (regionInfo: RegionInfo in info.regions) {
                    zoneNamesList.add(regionInfo.name)
                }
                updateZoneNames(zoneNamesList)
            } else {
                val zoneNamesList: ArrayList<String> = arrayListOf()
                val regionInfo = info.regions[selectedRegionIndex]
                for (zone: ZoneInfo in regionInfo.zones) {
                    zoneNamesList.add(zone.name)
                }
                updateZoneNames(zoneNamesList)
            }
        }

        setProgressVisible(false)
        setContentVisible(true)
    }

    /**
     * Clears and refills the same ObservableArrayList instance instead of assigning a new list, so
     * anything bound to it keeps the same reference.
     */
    fun updateZoneNames(zoneNames: List<String>) {
        this.zoneNames.clear()
        this.zoneNames.addAll(zoneNames)
    }
}
