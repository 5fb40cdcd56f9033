package app.photoviewpager

import com.velrobex.yunocalendar.model.regionadditionalinfo.RegionAdditionalInfo

/** The photo pager screen as its view model's navigator: a region's extra info was picked. */
interface ResultCallback {
    fun onRegionAdditionalInfoSelected(regionAdditionalInfo: RegionAdditionalInfo)
}
