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
    fun setAccounts(accounts: List<*>)

    fun clearEvents()

    /**
     * The date may be null.
     */
    fun getEventsFlow(date: Calendar?): Flow<List<NcCalendarEvent>>

    /**
     * The month's events are keyed by a string.
     */
    fun getEventsByMonthFlow(year: Int, month: Int): Flow<Map<String, List<NcCalendarEvent>>>

    fun getEventCountFlow(year: Int, month: Int): Flow<Any>

    /**
     * Unlike setAccounts, this suspends and takes a typed account list.
     */
    suspend fun saveAccounts(accounts: List<NcCalendarAccount>)

    fun getAccountsFlow(): Flow<Any>

    fun getAccountCountFlow(): Flow<Any>

    val eventDao: StateFlow<Any>

    fun getAccountsDataFlow(): Flow<Any>
}
