/*
 * Wraps the DataStore data in a flow that turns an IOException into empty preferences, then
 * derives the colour map, the last query time and the selected calendars from it. events is a
 * StateFlow that reloads device events only when the hash of the selected accounts or the query
 * time changes, so writing a new query time is how a reload is forced. The per-day, per-month,
 * count and upcoming views all map the one shared events list, so they see the same load. The
 * StateFlow starts on its first collector and holds an empty list until the first load finishes.
 */
package app.calendar.prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velrobex.calendar2u.data.model.NcCalendarAccount
import com.velrobex.calendardatamodel.model.event.NcCalendarEvent
import java.io.IOException
import java.lang.reflect.Type
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * The device's calendars (CalendarContract) and their events. The choice of calendars and their
 * colours live in the "other shared preferences" DataStore: the calendars the user unselected (so
 * new device calendars start selected), the user's colours, and the time of the last event query,
 * whose change reads the device again.
 */
class ThirdPartyCalendarRepositoryImpl(
    private val context: Context,
    val gson: Gson,
    val preferencesStore: DataStore<Preferences>,
    private val scope: CoroutineScope
) : CalendarEventRepository {

    // Columns of the projection in NcCalendarEventsLoader; column 0 is the event id.
    val calendarEventIdIndex = 1
    val titleIndex = 2
    val descriptionIndex = 3
    val displayColorIndex = 4
    val eventLocationIndex = 5
    val startTimeIndex = 6
    val endTimeIndex = 7
    val allDayIndex = 8
    val durationIndex = 9
    val rruleIndex = 10
    val rdateIndex = 11
    val exruleIndex = 12
    val exdateIndex = 13

    /** The JSON type of the user's colours: "accountName_email" to colour. */
    val colorMapType: Type = object : TypeToken<Map<String, Int>>() {}.type

    fun getContext(): Context = context

    /**
     * Any exception other than IOException is rethrown and ends every flow built on this one.
     */
    private val preferences: Flow<Preferences> = preferencesStore.data.catch { exception ->
        if (exception is IOException) emit(emptyPreferences()) else throw exception
    }

    /**
     * distinctUntilChanged on the raw JSON means Gson only parses when the stored string changes.
     * A null or blank string gives an empty map.
     */
    val userDefinedColorMap: Flow<Map<String, Int>> = preferences
        .map { it[stringPreferencesKey("USER_DEFINED_CALENDAR_ACCOUNT_COLOR_MAP")] }
        .distinctUntilChanged()
        .map { json -> if (json.isNullOrBlank()) emptyMap() else gson.fromJson<Map<String, Int>>(json, colorMapType) }

    /**
     * A missing key gives 0. distinctUntilChanged stops writes to unrelated keys from emitting
     * here.
     */
    private val lastQueryTime: Flow<Long> = preferences
        .map { it[longPreferencesKey("LAST_CALENDAR_EVENT_LIST_QUERY_TIMESTAMP")] ?: 0L }
        .distinctUntilChanged()

    /** The selected calendars, with the query time that produced them. */
    private val selectedAccounts: Flow<Pair<List<NcCalendarAccount>, Long>> = combine(
        preferences.map { it[stringPreferencesKey("UNSELECTED_CALENDAR_ACCOUNTS")] ?: "" }.distinctUntilChanged(),
        userDefinedColorMap,
        lastQueryTime
    ) { json, colors, time ->
        val unselected = if (json.isBlank()) emptyList() else NcCalendarAccount.parseAccounts(json) ?: emptyList()
        // The combine re-runs whenever any of its three inputs emits. A blank stored list, or one
        // that parseAccounts returns as null, counts as no unselected calendars.
        val selected = SelectedAccountsFilter(this)(unselected, colors)
        // The flag is set on the same objects that are passed downstream.
        selected.forEach { it.isSelectedByUser = true }
        selected to time
    }.flowOn(Dispatchers.IO)

    /**
     * The distinct key is AccountListHasher of a copy of the list plus the query time. A new
     * emission with the same accounts and time therefore skips the reload. Loading runs on IO, and
     * SharingStarted.Lazily keeps the flow running in scope after the first subscriber.
     */
    override val events: StateFlow<List<NcCalendarEvent>> = selectedAccounts
        .distinctUntilChangedBy { AccountListHasher(ArrayList(it.first)) to it.second }
        .map { NcCalendarEventsLoader(context, this, it.first).load() }
        .flowOn(Dispatchers.IO)
        .stateIn(scope, SharingStarted.Lazily, emptyList())

    override fun refreshEvents() {
        scope.launch { SetLastEventTimestampDelayed(this@ThirdPartyCalendarRepositoryImpl)() }
    }

    /**
     * The edit goes through SetLastEventListTimestamp with the current time. events only reloads
     * when the account hash or the query-time key changes.
     */
    override suspend fun reloadEvents() {
        preferencesStore.edit { SetLastEventListTimestamp(this, System.currentTimeMillis())(it) }
    }

    override fun getEventsFlow(date: Calendar?): Flow<List<NcCalendarEvent>> {
        // A null date returns the full list without filtering.
        if (date == null) return events
        val year = date[Calendar.YEAR]
        val month0 = date[Calendar.MONTH]
        val day = date[Calendar.DAY_OF_MONTH]
        // Each event is tested against the one-day period of the chosen date. overlaps uses UTC
        // for all-day events and the device zone for all other events.
        return events.map { list -> list.filter { it.overlaps(year, month0, day, Calendar.DAY_OF_MONTH) } }
    }

    override fun getEventsByMonthFlow(year: Int, month: Int): Flow<Map<String, List<NcCalendarEvent>>> =
        events.map { GetNcCalendarEventsByYearAndMonthCoroutine(this, year, month)(it) }
            .map { eventsByDay(it, year, month) }

    override fun getEventCountFlow(year: Int, month: Int): Flow<Int> =
        events.map { GetNcCalendarEventsByYearAndMonthCoroutine(this, year, month)(it).size }

    override suspend fun saveAccounts(accounts: List<NcCalendarAccount>) {
        // first() takes the colour map as currently stored.
        val colors = userDefinedColorMap.first()
        val unselected = withContext(Dispatchers.IO) { SelectedAccountsFilter(this@ThirdPartyCalendarRepositoryImpl)(accounts, colors) }
        // Encoded with kotlinx Json, while the colour map uses Gson. selectedAccounts reads this
        // list back with NcCalendarAccount.parseAccounts.
        val json = Json.encodeToString(ListSerializer(NcCalendarAccount.serializer()), unselected)
        preferencesStore.edit { SetUnselectedAccountsContinuation(json)(it) }
    }

    override fun getAccountsFlow(): Flow<List<NcCalendarAccount>> = selectedAccounts.map { it.first }

    override fun getAccountCountFlow(): Flow<Int> = getAccountsFlow().map { it.size }

    /**
     * Combining with the colour map means a colour change also recomputes this list.
     */
    override fun getUnselectedAccountsFlow(): Flow<List<NcCalendarAccount>> =
        combine(getAccountsFlow(), userDefinedColorMap) { selected, colors -> SelectedAccountsFilter(this)(selected, colors) }
            .flowOn(Dispatchers.IO)

    override fun getUpcomingEventsFlow(count: Int): Flow<List<NcCalendarEvent>> =
        events.map { UpcomingEventsFilter(this, count)(it) }

    override fun getSelectedAccountsSummaryFlow(): Flow<String> =
        getAccountsFlow().map { SelectedAccountsSummary()(it) }

    override fun getSelectedAccountsDisplayTextsFlow(): Flow<List<String>> =
        getAccountsFlow().map { SelectedAccountsDisplayTexts(this)(it) }

    override suspend fun setUserDefinedCalendarAccountColors(accounts: List<NcCalendarAccount>) {
        app.calendar.prefs.setUserDefinedCalendarAccountColors(this, accounts)
    }

    /** Each event under every day "yyyy-MM-dd" of the month that it covers. */
    private fun eventsByDay(list: List<NcCalendarEvent>, year: Int, month: Int): Map<String, List<NcCalendarEvent>> {
        // LinkedHashMap keeps keys in first-insertion order, which follows event order and then
        // day, not calendar order.
        val map = LinkedHashMap<String, MutableList<NcCalendarEvent>>()
        for (event in list) {
            val zone = if (event.allDay == 1) TimeZone.getTimeZone("UTC") else TimeZone.getDefault()
            val day = Calendar.getInstance(zone)
            day.timeInMillis = event.startDateForDisplay
            // Truncating to midnight in the event's own zone lets the loop step whole days. An
            // event starting at 22:30 still counts its start day.
            day[Calendar.HOUR_OF_DAY] = 0
            day[Calendar.MINUTE] = 0
            day[Calendar.SECOND] = 0
            day[Calendar.MILLISECOND] = 0
            // The end is exclusive, so the last counted instant is one millisecond before it, and
            // an event with no length still covers its start day. Example: an all-day event from
            // UTC midnight of day 3 to UTC midnight of day 5 covers days 3 and 4.
            val last = maxOf(event.endDateForDisplay - 1, event.startDateForDisplay)
            // The loop walks every day of the event, including days outside the requested month.
            while (day.timeInMillis <= last) {
                // month is 1..12 while Calendar.MONTH is 0-based, hence the minus one.
                if (day[Calendar.YEAR] == year && day[Calendar.MONTH] == month - 1) {
                    // Locale.US keeps the digits ASCII. Values are zero-padded, so month 3, day 7
                    // ends in "-03-07".
                    val key = String.format(Locale.US, "%04d-%02d-%02d", year, month, day[Calendar.DAY_OF_MONTH])
                    map.getOrPut(key) { ArrayList() }.add(event)
                }
                day.add(Calendar.DAY_OF_MONTH, 1)
            }
        }
        return map
    }
}
