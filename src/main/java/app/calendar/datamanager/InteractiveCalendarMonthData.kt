/*
 * Carries one month view: year and month, its cell items, week number labels, events keyed by
 * string, account settings and the region to show.
 */
package app.calendar.datamanager

import com.velrobex.calendar2u.data.model.CalendarCellItem
import com.velrobex.yunocalendar.model.Region
import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings
import events.YunoEvent

data class InteractiveCalendarMonthData(
	val year: Int,
	val month: Int,
	val calendarCellItemList: List<CalendarCellItem>,
	val weekNumberLabelList: List<String>,
	val yunoEventListMap: Map<String, List<YunoEvent>>,
	val accountSettings: AccountSettings,
	val regionToShow: Region
) {
	// The names the month screen reads them by.
	val calendarCellItems: List<CalendarCellItem> get() = calendarCellItemList
	/**
	 * These aliases are body properties, so equals, hashCode, toString and copy ignore them; each
	 * returns the constructor property's own object.
	 */
	val weekNumberLabels: List<String> get() = weekNumberLabelList
	val yunoEventMap: Map<String, List<YunoEvent>> get() = yunoEventListMap
}
