/*
 * Takes a month paired with its region and returns the month, rebuilt with refreshed view types on
 * its festive-day cells when the region is not the default one, otherwise unchanged.
 */
package calendar.data.repo

import account.NTuple2
import com.velrobex.calendardatamodel.model.CalCell
import com.velrobex.calendardatamodel.model.CalMonth
import com.velrobex.calendardatamodel.model.updateViewType
import com.velrobex.yunocalendar.model.Region
import config.AdConfig

internal class CalMonthFestDayUpdater(private val monthAndRegion: NTuple2<CalMonth?, Region>) {
    // For a region other than the default one, cells with festive days get their view type recomputed.
    fun update(): CalMonth? {
        var monthWithCells = monthAndRegion.t1
        val region = monthAndRegion.t2
        val monthList = monthWithCells?.calCells
        // A null month, a null cell list or a region key equal to the default region's key skips
        // the rebuild, so the input month is returned as is.
        if (monthWithCells != null && monthList != null && region.regionKey != AdConfig.getDefaultRegion().regionKey) {
            val newList = mutableListOf<CalCell>()
            for (i in monthList.indices) {
                val currentItem = monthList[i]
                val festDays = currentItem.festDays
                // Only cells with at least one festive day go through updateViewType; cells with
                // null or empty festDays are kept as they are.
                if (festDays != null && festDays.isNotEmpty()) {
                    val newItem = currentItem.copy(festDays = festDays)
                    newList += newItem.updateViewType()
                } else {
                    newList += currentItem
                }
            }
            // Cells are appended in their original order, so cell i of the new list matches cell i
            // of the old one.
            monthWithCells = monthWithCells.copy(calCells = newList)
        }

        return monthWithCells
    }
}
