/*
 * Turns one month's inputs into the final list of calendar cells plus a localized month title. It
 * unpacks a four-part tuple and matches each requested date string to a cell from the month data,
 * or to an inactive placeholder. It then puts seven weekday header cells in front and either
 * blanks cells from other months or rearranges the cells by week. The list then goes to
 * populateCalCells together with both reminder maps and the event map. Week mode also returns
 * week-number labels, while month mode returns an empty list in that slot.
 */
package app.calendar.datamanager

import com.velrobex.calendardatamodel.model.CalCell
import com.velrobex.calendardatamodel.model.CalMonth
import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings
import gk.toDateString
import app.util2.Logger2
import account.NTuple4

internal class MonthlyCalCellArrangeLambda(
    private val month: Int,
    private val week: Int,
    private val dataManager: DataManagerImpl
) : suspend (NTuple4<Map<*, *>, CalMonth?, AccountSettings, ArrayList<String>>, Map<*, *>, Map<*, *>) -> DataResult<Triple<String, List<CalCell>, Any?>> {

    override suspend fun invoke(
        p1: NTuple4<Map<*, *>, CalMonth?, AccountSettings, ArrayList<String>>,
        reminderMap: Map<*, *>,
        ncCalendarEventsMap: Map<*, *>
    ): DataResult<Triple<String, List<CalCell>, Any?>> {
        val localReminderMap = p1.first
        val localLocalPublicHolidaysMap = p1.second
        val localAccountSettings = p1.third
        val thisMonthFullDate = p1.fourth
        // Picks the title whose localeName equals the data manager's locale tag, ignoring case,
        // then falls back to the first title and then to an empty string; monthTitles must be
        // non-null whenever the month is present, or the !! throws.
        val currentMonthName = if (localLocalPublicHolidaysMap != null) {
            val localeTag = dataManager.localeTag
            val monthTitles = localLocalPublicHolidaysMap.monthTitles!!
            (monthTitles.firstOrNull {
                it.localeName.equals(
                    localeTag,
                    ignoreCase = true
                )
            } ?: monthTitles.firstOrNull())?.title.orEmpty()
        } else ""

        Logger2.log("getMonthlyArrangedCalCell thirdPartyCalendarRepository.getNcCalendarEventsMapFlow() ncCalendarEventsMap size: ${ncCalendarEventsMap.size}")

        // Build the initial CalCell list keyed by given dates. Dates without a matching cell become inactive cells.
        val dateWithNonActiveCheck = mutableListOf<CalCell>()
        val cells = mutableListOf<CalCell>()

        val localCalCells = localLocalPublicHolidaysMap?.calCells.orEmpty()
        // Output order follows thisMonthFullDate, not the cell list. A date with several matching
        // cells takes the first one, and a date with none gets an inactive placeholder, so every
        // date keeps its position.
        thisMonthFullDate.forEach { fullDate ->
            val matchedCell = localCalCells.find { calCell ->
                calCell.year.toDateString(calCell.month, calCell.day) == fullDate
            }
            if (matchedCell != null) cells.add(matchedCell) else cells.add(
                CalCell(
                    isCalendarCellNotActive = true
                )
            )
        }

        var weekSequence = localAccountSettings.calendarFirstDayOfWeek
        val isWeekStart = localAccountSettings.calendarStyle == 2

        // The seven header cells carry day numbers that wrap from 7 back to 1, so a first day of 6
        // yields 6, 7, 1, 2, 3, 4, 5.
        for (i in 0 until 7) {
            dateWithNonActiveCheck.add(CalCell(calendarFirstDayOfWeekNumberPosition = weekSequence))
            weekSequence = if (weekSequence == 7) 1 else weekSequence + 1
        }


        dateWithNonActiveCheck.addAll(cells)

        // Handle month-based mode
        if (!isWeekStart) {

            // Month mode keeps every cell in place but replaces any cell with a nonzero type from
            // another month with an inactive one, so the grid keeps its size.
            for (i in dateWithNonActiveCheck.indices) {
                val calCell = dateWithNonActiveCheck[i]
                if (calCell.type != 0) {
                    if (calCell.month != month) dateWithNonActiveCheck[i] = CalCell(
                        isCalendarCellNotActive = true
                    )
                }
            }

            val cellList = dataManager.populateCalCells(
                dateWithNonActiveCheck,
                localAccountSettings,
                reminderMap,
                localReminderMap,
                ncCalendarEventsMap
            )
            return DataResult.success(Triple(currentMonthName, cellList, emptyList<Any>()))
        } else {
            // Handle week-based mode
            if (dateWithNonActiveCheck.isEmpty()) {
                val cellList = dataManager.populateCalCells(
                    dateWithNonActiveCheck,
                    localAccountSettings,
                    reminderMap,
                    localReminderMap,
                    ncCalendarEventsMap
                )
                return DataResult.success(
                    Triple(currentMonthName, cellList, dataManager.getWeekNumberLabels(week, month, cellList.size))
                )
            }

            try {
                // This points to the same mutable list rather than a copy, so any change
                // arrangeCellsByWeek makes to it also shows in dateWithNonActiveCheck.
                val arrangedByWeek: MutableList<CalCell> = dateWithNonActiveCheck

                val finalArr1 = dataManager.arrangeCellsByWeek(
                    month,
                    arrangedByWeek,
                    thisMonthFullDate
                )
                val cellList = dataManager.populateCalCells(
                    finalArr1,
                    localAccountSettings,
                    reminderMap,
                    localReminderMap,
                    ncCalendarEventsMap
                )
                return DataResult.success(
                    Triple(currentMonthName, cellList, dataManager.getWeekNumberLabels(week, month, cellList.size))
                )
            } catch (e: IndexOutOfBoundsException) {
                return DataResult.error(e)
            }
        }
    }
}
