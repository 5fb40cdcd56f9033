package com.velrobex.yunocalendar.data.localdata

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velrobex.calendardatamodel.model.Region
import com.velrobex.calendardatamodel.model.solnolix.SolnoLixLocalisedData
import com.velrobex.yunocalendar.model.regionadditionalinfo.RegionAdditionalInfo
import com.velrobex.yunocalendar.revamp.data.model.SolarTerm
import kotlinx.serialization.json.Json
import com.velrobex.yunocalendar.model.Region as AppRegion

/** The Gson type of one year's solar terms in the "solarterms" data. */
class SolarTermsForYearType : TypeToken<ArrayList<SolarTerm>>()

/** The regions of the bundled "regions" data. */
suspend fun DeviceRegionsFetch(context: Context, json: Json): List<Region> =
    DeviceRegionData(context, json).getRegions()

/** The region additional info (the school holiday zones), downloaded copy first. */
suspend fun RegionAdditionalInfoFetch(context: Context, gson: Gson): RegionAdditionalInfo =
    RegionAdditionalInfoData(context, gson).getRegionAdditionalInfo()

/** The solar terms of [year]; empty when the data has no such year. */
@Suppress("UNCHECKED_CAST")
suspend fun SolarTermsFetch(year: Int, context: Context, gson: Gson): List<SolarTerm> =
    SolarTermsData(year, context, gson).getSolarTerms() as List<SolarTerm>

/**
 * The long weekends of [year] ("<yy>_solnolix") for [region]: the data of that region when it has
 * its own, else all of it. Days keep their one-based month as stored. Data that does not decode gives
 * an empty result for the year.
 */
fun SolnoLixDataFetch(year: Int, context: Context, region: AppRegion, json: Json): SolnoLixLocalisedData {
    val text = CalendarDataHelpers.decompressGzipToString(
        CalendarDataHelpers.readCalendarDataBytes(context, "${year - 2000}_solnolix")
    )
    val data = SolnoLixLocalisedData.decodeFromJson(text, json)
        ?: return SolnoLixLocalisedData(year = year, solnoLixData = emptyList())
    val own = data.solnoLixData.filter { it.data.regionId.equals(region.regionKey, ignoreCase = true) }
    return if (own.isEmpty()) data else data.copy(solnoLixData = own)
}
