package app.calendarevents

import com.velrobex.yunocalendar.revamp.ui.calendarevents.CalendarEventsViewModel

/**
 * Clears the data manager's cache before it reads the account settings, then passes their first
 * weekday and the locale to any attached view.
 */
suspend fun CalendarEventsViewModel.displayData(){
    val accountSettings = dataManager.clearCache().let { dataManager.getAccountSettings() }
    val firstDayOfWeek = accountSettings.calendarFirstDayOfWeek
    view?.setFirstDayOfWeek(firstDayOfWeek, dataManager.getLocale())
}
