package app.calendar.prefs

import com.velrobex.calendar2u.data.model.NcCalendarAccount
import com.velrobex.calendardatamodel.model.event.NcCalendarEvent
import java.util.Calendar
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Repository of the calendar accounts and their events
 */
interface CalendarEventRepository {
    /**
     * Reads the device calendar again about 3 seconds from now, e.g. after the provider synced.
     */
    fun refreshEvents()

    /**
     * Reads the device calendar again now.
     */
    suspend fun reloadEvents()

    /**
     * The events on the given day; a null date gives all events.
     */
    fun getEventsFlow(date: Calendar?): Flow<List<NcCalendarEvent>>

    /**
     * The month's events are keyed by a string: the day "yyyy-MM-dd". The month runs 1..12.
     */
    fun getEventsByMonthFlow(year: Int, month: Int): Flow<Map<String, List<NcCalendarEvent>>>

    fun getEventCountFlow(year: Int, month: Int): Flow<Int>

    /**
     * Stores the accounts the user selected; the other device calendars are kept as unselected.
     */
    suspend fun saveAccounts(accounts: List<NcCalendarAccount>)

    /**
     * The device calendars the user has not unselected, with the user's colours.
     */
    fun getAccountsFlow(): Flow<List<NcCalendarAccount>>

    fun getAccountCountFlow(): Flow<Int>

    /**
     * The events of the selected calendars over the app's year range, in start order; empty
     * without the READ_CALENDAR permission.
     */
    val events: StateFlow<List<NcCalendarEvent>>

    /**
     * The device calendars the user has not selected.
     */
    fun getUnselectedAccountsFlow(): Flow<List<NcCalendarAccount>>

    /**
     * The next [count] events that have not ended yet.
     */
    fun getUpcomingEventsFlow(count: Int): Flow<List<NcCalendarEvent>>

    fun getSelectedAccountsSummaryFlow(): Flow<String>

    fun getSelectedAccountsDisplayTextsFlow(): Flow<List<String>>

    /**
     * Keeps each account's colour as the user's colour for that calendar.
     */
    suspend fun setUserDefinedCalendarAccountColors(accounts: List<NcCalendarAccount>)
}
