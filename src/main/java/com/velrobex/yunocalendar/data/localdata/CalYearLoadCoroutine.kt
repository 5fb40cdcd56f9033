/*
 * Loads one year of calendar data from a gzip-compressed JSON asset and decodes it into a CalYear.
 * For any region other than the default ad-config region, it rebuilds the months so that each
 * cell's festival list is sorted and its view type is recomputed. For the default region, the
 * decoded year is returned unchanged. A failed decode yields an empty CalYear.
 */
package com.velrobex.yunocalendar.data.localdata

import android.content.Context
import com.velrobex.calendardatamodel.model.CalCell
import com.velrobex.calendardatamodel.model.CalMonth
import com.velrobex.calendardatamodel.model.CalYear
import com.velrobex.calendardatamodel.model.updateViewType
import com.velrobex.yunocalendar.model.Region
import config.AdConfig
import com.velrobex.calendardatamodel.model.FestDay
import kotlinx.serialization.json.Json

suspend fun getCalYearForYear(
    year: Int,
    context: Context,
    json: Json,
    region: Region
): CalYear {

    // The data key is the year minus 2000 with no padding, so 2024 gives "24" and 2005 gives "5".
    val yearStr = (year - 2000).toString()
    val jsonString: String = CalendarDataHelpers.decompressGzipToString(
        CalendarDataHelpers.readCalendarDataBytes(context, yearStr)
    )
    val calYear: CalYear? = CalYear.decodeFromJson(jsonString, json)
    if (calYear?.calMonths != null
        && region.regionKey != AdConfig.getDefaultRegion().regionKey
    ) {
        val calMonths =
            ArrayList<CalMonth>()
        for (i in calYear.calMonths!!.indices) {
            val calCells =
                ArrayList<CalCell>()
            val currentCellList =
                calYear.calMonths!![i].calCells
            // A month with null calCells is not added, so the rebuilt year can hold fewer months
            // than the decoded one.
            if (currentCellList != null) {
                for (j in currentCellList.indices) {
                    val cell = currentCellList[j]
                    if (cell.festDays != null && cell.festDays!!
                            .isNotEmpty()
                    ) {
                        val festivalElements = cell.festDays
                        (festivalElements as MutableList<FestDay>).sort()
                        // The view type is recomputed from the cell copy that holds the sorted
                        // festivals.
                        val updatedCell: CalCell =
                            updateViewType(
                                cell.copy(
                                    festDays = festivalElements
                                )
                            )
                        calCells.add(updatedCell)
                    } else {
                        calCells.add(cell)
                    }
                }
                calMonths.add(
                    calYear.calMonths!![i].copy(calCells = calCells)
                )
            }
        }
        return calYear.copy(calMonths = calMonths)
    } else if(calYear == null){
        return CalYear()
    } else {
        return calYear
    }
}
