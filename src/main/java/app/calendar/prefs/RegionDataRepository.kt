/*
 * Defines storage for the region to show: observed as a nullable flow, set by suspending, and
 * fetched untyped.
 */
package app.calendar.prefs

import com.velrobex.yunocalendar.model.Region
import kotlinx.coroutines.flow.Flow

interface RegionDataRepository {

    fun observeRegionToShow(): Flow<Region?>

    suspend fun setRegionToShow(region: Region)

    fun fetchRegionToShow(): Any?
}
