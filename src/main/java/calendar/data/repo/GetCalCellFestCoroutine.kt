/*
 * Picks the cell to display from a cell and region pair. An existing cell is returned as it is or
 * with its fest days prepared. A missing cell makes it load the month named by the year-month
 * code.
 */
package calendar.data.repo

import account.NTuple2
import config.AdConfig
import com.velrobex.calendardatamodel.model.CalCell
import com.velrobex.calendardatamodel.model.updateViewType
import com.velrobex.yunocalendar.model.Region
import festday.FestDayListHelper
import kotlinx.coroutines.flow.first

class GetCalCellFestCoroutine(
    private val repo: CalendarDataRepoImpl,
    private val yearMonthCode: String
) {

    suspend fun run(it: NTuple2<CalCell?, Region>): CalCell? {
        val displayedCalCell = it.t1
        val toDownloadRegion = it.t2
        return if (displayedCalCell != null) {
            // The default region and a cell without fest days both skip fest day preparation.
            if (toDownloadRegion.regionKey == AdConfig.getDefaultRegion().regionKey || displayedCalCell.festDays.isNullOrEmpty()) {
                displayedCalCell
            } else {
                val festDays = displayedCalCell.festDays!!
                FestDayListHelper.prepare(festDays)
                displayedCalCell.copy(
                    festDays = festDays
                ).updateViewType()
            }
        } else {
            // The code needs at least six characters, the year followed by a two-digit month; for
            // example "202403" gives 2024 and 3. Shorter strings make substring throw.
            val year = yearMonthCode.substring(0, 4).toIntOrNull()
            val month = yearMonthCode.substring(4, 6).toIntOrNull()
            if (year != null && month != null) {
                repo.getCalMonths(
                    year = year,
                    month = month,
                ).first()
            }
            null
        }
    }

}
