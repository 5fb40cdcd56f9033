/*
 * Implements CalendarDataSource over gzip-compressed JSON data. Every method runs on the IO
 * dispatcher and works in one of two ways. Some read a named data file through
 * CalendarDataHelpers, decompress it and decode it with the kotlinx codec. The others hand the
 * whole job to a fetch helper. File names are built from the year minus 2000, so 2024 becomes
 * "24". Where decoding gives null, an empty default object is returned instead of an exception.
 */
package app.calendar.data

import android.content.Context
import android.text.TextUtils
import com.velrobex.calendardatamodel.model.CalYear
import com.velrobex.calendardatamodel.model.FestYear
import com.velrobex.calendardatamodel.model.solnolix.SolnoLixLocalisedData
import com.velrobex.yunocalendar.data.localdata.CalendarDataHelpers
import com.velrobex.yunocalendar.data.localdata.DeviceRegionsFetch
import com.velrobex.yunocalendar.data.localdata.SolnoLixDataFetch
import com.velrobex.yunocalendar.data.localdata.RegionAdditionalInfoFetch
import com.velrobex.yunocalendar.data.localdata.SolarTermsFetch
import com.velrobex.yunocalendar.data.localdata.getCalYearForYear
import com.velrobex.calendardatamodel.model.Region
import com.velrobex.yunocalendar.model.regionadditionalinfo.RegionAdditionalInfo
import com.velrobex.yunocalendar.revamp.data.model.SolarTerm
import config.AdConfig
import com.google.gson.Gson as JsonSerializer
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json as JsonCodec

class GzJsonHelperImpl(
    private val context: Context,
    private val gson: JsonSerializer,
    private val json: JsonCodec,
) : CalendarDataSource {
    override suspend fun getFestYear(year: Int): FestYear = withContext(Dispatchers.IO) {
        val shortYear = year - 2000
        // For example, 2024 reads "24_fest".
        val dataName = "${shortYear}_fest"

        val data = CalendarDataHelpers.readCalendarDataBytes(context, dataName)
        val jsonData = CalendarDataHelpers.decompressGzipToString(data)

        // A null decode result becomes a default FestYear.
        FestYear.decodeFromJson(jsonData, json) ?: FestYear()
    }

    override suspend fun getRegions(): List<Region> = withContext(Dispatchers.IO) {
        // Regions are decoded with the kotlinx codec, while getSolarTerms and
        // getRegionAdditionalInfo use Gson.
        DeviceRegionsFetch(context, json)
    }

    override suspend fun getSolnoLixDataForYear(
        year: Int,
        includeLessPopularHolidays: Boolean,
    ): SolnoLixLocalisedData = withContext(Dispatchers.IO) {
        // No region-specific data is requested here.
        val regionId = ""

        // With regionId empty, 2024 resolves to "24_solnolix_special" or "24_solnolix".
        val dataName =
            when {
                !TextUtils.isEmpty(regionId) -> {
                    if (includeLessPopularHolidays) {
                        "${year - 2000}_solnolix_special_$regionId"
                    } else {
                        "${year - 2000}_solnolix_$regionId"
                    }
                }
                includeLessPopularHolidays -> {
                    "${year - 2000}_solnolix_special"
                }
                else -> {
                    "${year - 2000}_solnolix"
                }
            }

        // The bytes are gzip data and must be decompressed before decoding.
        val data = CalendarDataHelpers.readCalendarDataBytes(context, dataName)
        val jsonData = CalendarDataHelpers.decompressGzipToString(data)

        // If decoding yields null, the result is an object for the current calendar year with an
        // empty list, not the requested year.
        SolnoLixLocalisedData
            .decodeFromJson(jsonData, json)
            ?.let { localisedData ->
                val solnoLixData =
                    localisedData.solnoLixData?.map {
                        // Every SolnoLix day's month is lowered by one, so a stored 3 becomes 2.
                        // Each enclosing list and object is rebuilt with copy, so the decoded
                        // instances are not changed in place.
                        val solnoLixMonths =
                            it.data.solnoLixMonths.map { solnoLixMonth ->
                                val longWeekends =
                                    solnoLixMonth.longWeekends.map { solnoLix ->
                                        val solnoLixDays =
                                            solnoLix.solnoLixDayArrayList.map { solnoLixDay ->
                                                solnoLixDay.copy(month = solnoLixDay.month - 1)
                                            }
                                        solnoLix.copy(solnoLixDayArrayList = solnoLixDays)
                                    }
                                solnoLixMonth.copy(longWeekends = longWeekends)
                            }
                        val data = it.data.copy(solnoLixMonths = solnoLixMonths)
                        it.copy(data = data)
                    }
                // A null solnoLixData list is passed through unchanged.
                if (solnoLixData != null) {
                    localisedData.copy(solnoLixData = solnoLixData)
                } else {
                    localisedData
                }
            } ?: SolnoLixLocalisedData(
            year = LocalDate.now().year,
            solnoLixData = emptyList(),
        )
    }

    override suspend fun getSolnoLixData(year: Int): SolnoLixLocalisedData {
        // The default region is read before the switch to IO, on the caller's dispatcher.
        val region = AdConfig.getDefaultRegion()
        return withContext(Dispatchers.IO) { SolnoLixDataFetch(year, context, region, json) }
    }

    /**
     * The year and Gson go straight to SolarTermsFetch.
     */
    override suspend fun getSolarTerms(year: Int): List<SolarTerm> = withContext(Dispatchers.IO) {
        SolarTermsFetch(year, context, gson)
    }

    override suspend fun getRegionAdditionalInfo(): RegionAdditionalInfo = withContext(Dispatchers.IO) { RegionAdditionalInfoFetch(context, gson) }

    /**
     * The year's day cells ("<yy>"), prepared for the default region. Runs on IO like the others.
     */
    override suspend fun getCalYear(year: Int): CalYear = withContext(Dispatchers.IO) {
        // Here the default region is looked up inside the IO block, unlike in getSolnoLixData.
        getCalYearForYear(year, context, json, AdConfig.getDefaultRegion())
    }
}
