/*
 * Declares suspending lookups for calendar data: festival years, regions, SolnoLix data, solar
 * terms, additional region info and the day cells of a year. Callers get decoded model objects and
 * never handle the storage format.
 */
package app.calendar.data

import com.velrobex.calendardatamodel.model.CalYear
import com.velrobex.calendardatamodel.model.FestYear
import com.velrobex.calendardatamodel.model.solnolix.SolnoLixLocalisedData
import com.velrobex.calendardatamodel.model.Region
import com.velrobex.yunocalendar.model.regionadditionalinfo.RegionAdditionalInfo
import com.velrobex.yunocalendar.revamp.data.model.SolarTerm

interface CalendarDataSource {
    suspend fun getFestYear(year: Int): FestYear

    suspend fun getRegions(): List<Region>

    /**
     * includeLessPopularHolidays chooses between two variants of the same year's data.
     */
    suspend fun getSolnoLixDataForYear(
        year: Int,
        includeLessPopularHolidays: Boolean,
    ): SolnoLixLocalisedData

    suspend fun getSolnoLixData(year: Int): SolnoLixLocalisedData

    suspend fun getSolarTerms(year: Int): List<SolarTerm>

    suspend fun getRegionAdditionalInfo(): RegionAdditionalInfo

    /**
     * The day cells of a full year (e.g. 2024), read from the file named by year minus 2000.
     */
    suspend fun getCalYear(year: Int): CalYear
}
