package app.calendar.prefs

import com.velrobex.yunocalendar.model.Region
import vx.f_2

interface RegionDataRepository {

    /**
     * Values are nullable, so observers must handle no region being set.
     */
    fun observeRegionToShow(): f_2<Region?>

    suspend fun setRegionToShow(region: Region)

    fun fetchRegionToShow(): Any?
}
