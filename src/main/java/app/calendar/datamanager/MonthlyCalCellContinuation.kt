package app.calendar.datamanager

import com.velrobex.calendar2u.data.model.CalendarCellItem
import com.velrobex.calendardatamodel.model.CalCell
import com.velrobex.calendardatamodel.model.CalMonth
import com.velrobex.yunocalendar.model.Region
import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings
import app.date.DateFormatter
import events.YunoEvent
import account.NTuple7

/**
 * Builds the month view data from year, month, settings, region, the month's cells, the event map
 * and the date keys shown.
 */
internal class MonthlyCalCellContinuation(val this_MonthlyCalCell: DataManagerImpl): suspend (NTuple7<Int, Int, AccountSettings, Region, CalMonth?, Map<String, List<YunoEvent>>, ArrayList<String>>) -> DataResult<InteractiveCalendarMonthData> {

	override suspend operator fun invoke(viewInfo: NTuple7<Int, Int, AccountSettings, Region, CalMonth?, Map<String, List<YunoEvent>>, ArrayList<String>>): DataResult<InteractiveCalendarMonthData> {

		val year = viewInfo.t1

		val month = viewInfo.t2

		val accountSettings = viewInfo.t3

		val regionToShow = viewInfo.t4

		val calMonth = viewInfo.t5

		// map of yuno events
		val yunoEventMap = viewInfo.t6

		// date keys of the days in the view
		val innerWeekDates = viewInfo.t7

		// A calendar style of 2 takes the rolling path; every other value takes the month-grid
		// path.
		val isRollingCalendarStyle = accountSettings.calendarStyle == 2
		// cal cell of the month for each date key, blank when the month has none
		val weekCalCells = mutableListOf<CalCell?>()
		val calCells = calMonth?.calCells ?: emptyList()
		// Date keys with no matching cell become blank cells, so no entry is null and the day
		// count matches innerWeekDates.
		innerWeekDates.forEach { innerWeekDate ->
			weekCalCells.add(
				calCells.find { calCell ->
					DateFormatter.toDateKey(calCell.year, calCell.month, calCell.day) == innerWeekDate
				} ?: CalCell(true)
			)
		}
		// first day of the week in the account settings, a value from 1 to 7
		val accountSettingsFirstDayOfWeek = accountSettings.calendarFirstDayOfWeek!!
		// one header cell per day of the week, followed by the day cells
		var month_border_cal_cells = mutableListOf<CalCell?>()

		// Headers start at the configured day and wrap 7 to 1; e.g. a first day of 3 gives
		// 3,4,5,6,7,1,2.
		var nextInt = accountSettingsFirstDayOfWeek
		for (i in 0..6) {
			month_border_cal_cells.add(CalCell(nextInt))

			//if next int is 7, reset to index 1,
			nextInt = if (nextInt == 7) {
				1
			} else {
				nextInt + 1
			}
		}
		//add all the weekCalCells
		month_border_cal_cells.addAll(weekCalCells)
		if (!isRollingCalendarStyle) {
			if (!month_border_cal_cells.isEmpty()) {
				for (i in month_border_cal_cells.indices) {
					val cal_cell = month_border_cal_cells[i]
					// Cells of type 0 are kept; other cells are blanked when they belong to
					// another month.
					if (cal_cell!!.type != 0) {
						// days outside the month are shown blank
						if (cal_cell.month != month) {
							month_border_cal_cells[i] = CalCell(true)
						}
					}
				}
			}
			//to be called after adding month cells
			val calendarCellsToDisplay: List<CalendarCellItem> = this_MonthlyCalCell.forMonthlyCalCellBuilder(
				month_border_cal_cells,
				accountSettings,
				yunoEventMap
			)
			return DataResult.success(
				InteractiveCalendarMonthData(
					year, month, calendarCellsToDisplay, emptyList(),
					yunoEventMap,
					accountSettings,
					regionToShow
				)
			)
		} else {
			if (month_border_cal_cells.isEmpty()) {
				//get current list of CalendarCellItems
				val calendarCellsToDisplay: List<CalendarCellItem> = this_MonthlyCalCell.forMonthlyCalCellBuilder(
					month_border_cal_cells,
					accountSettings,
					yunoEventMap
				)
				val weekNums = this_MonthlyCalCell.getWeekNumberLabels(
					year,
					month,
					calendarCellsToDisplay.size
				)
				return DataResult.success(
					InteractiveCalendarMonthData(
						year,
						month,
						calendarCellsToDisplay,
						weekNums,
						yunoEventMap,
						accountSettings,
						regionToShow
					)
				)
			} else {
				// An IndexOutOfBoundsException while building the week cells becomes an error
				// result; other exceptions still propagate.
				return try {
					val currentWeekCalCells = this_MonthlyCalCell.buildWeekCells(
						month,
						month_border_cal_cells,
						innerWeekDates
					)

					val calendarCellsToDisplay: List<CalendarCellItem> = this_MonthlyCalCell.forMonthlyCalCellBuilder(
						currentWeekCalCells,
						accountSettings,
						yunoEventMap
					)

					// Week labels are derived from the number of display cells, headers included.
					val weekNums =
						this_MonthlyCalCell.getWeekNumberLabels(year, month, calendarCellsToDisplay.size)
					DataResult.success(
						InteractiveCalendarMonthData(
							year,
							month,
							calendarCellsToDisplay,
							weekNums,
							yunoEventMap,
							accountSettings,
							regionToShow
						)
					)
				} catch (e: IndexOutOfBoundsException) {
					DataResult.error(e)
				}
			}
		}
	}
}
