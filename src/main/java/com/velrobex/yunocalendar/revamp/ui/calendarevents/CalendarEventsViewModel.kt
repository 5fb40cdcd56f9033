/*
 * Backs the calendar events screen: events arrive as a flow from the data manager, while list
 * rows, month-grid markers, the date label and the loading flag sit in observable fields the
 * layout binds to, several under two names sharing one object. findIndexForDate turns a date into
 * a row by building a header label with the locale-chosen pattern set in init. A refetch shows a
 * progress dialog and hides it after a fixed delay. fetchCalendarEvents marks the first fetch
 * before running displayData and sends any failure to handleError.
 */
package com.velrobex.yunocalendar.revamp.ui.calendarevents

import calendar.event.adapter.AdapterItem as NcCalendarView
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import app.base.ui.BaseAdsViewModel
import app.browser.CustomTabsHelper
import com.velrobex.calendardatamodel.model.event.NcCalendarEvent
import com.velrobex.francecalendar.R
import app.calendar.datamanager.DataManager
import app.date.DateFormatter
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import app.calendarevents.CalendarEventsView
import app.calendarevents.displayData
import app.calendarevents.updateCalendarList
import androidx.databinding.ObservableBoolean
import com.github.sundeepk.compactcalendarview.domain.Event

class CalendarEventsViewModel(
    dataManager: DataManager,
    customTabsHelper: CustomTabsHelper?
) : BaseAdsViewModel<CalendarEventsView>(dataManager, customTabsHelper) {

    val ncCalendarEvents: Flow<List<NcCalendarEvent>> =
        dataManager.observeEvents()

    val progressVisible = ObservableArrayList<Boolean>()

    /**
     * Rows of the list, with Separator items as day headers; findIndexForDate scans it, and
     * adapterItems and events refer to this same list.
     */
    val listItems = ObservableArrayList<NcCalendarView>()
    val dateText = ObservableField<String>("")

    @JvmField
    var selectedDate: Date = Date()
    /**
     * Assigned once in init; it both formats the lookup key and parses header titles back into
     * dates.
     */
    private val dateFormatPattern: String

    init {
        setLoading(true)
        setRefreshing(false)
        dataManager.currentUserId
        // Any language code containing zh picks the pattern with Chinese year, month and day
        // markers; every other locale gets the English-style pattern.
        val isChineseLanguage = localeProvider.locale.language.contains("zh")
        dateFormatPattern = if (isChineseLanguage) "EEEE, yyyy年 M月 d日" else "EEEE, MMM d, yyyy"
    }

    override fun refetchNcCalendarEvents() {
        mView?.showProgress()
        super.refetchNcCalendarEvents()
        viewModelScope.launch {
            // The dialog hides after this fixed one-second delay, not when the refetch finishes.
            delay(1000L)
            mView?.dismissProgressDialog()
        }
    }

    /**
     * Returns the row to scroll to for date in three steps: an exact header match, then a backward
     * scan for an insertion point, then the last row; -1 comes back only for an empty list.
     */
    fun findIndexForDate(date: Date): Int {
        val today = Date()
        // Tomorrow is tested before today, and both use localized strings, so the key matches only
        // headers titled with those same strings rather than a formatted date.
        val key =
            if (DateFormatter.isDayOffset(today, date, 1)) { // Tomorrow
                getString(R.string.tomorrow)
            } else if (DateFormatter.isDayOffset(today, date, 0)) { // Today
                getString(R.string.today)
            } else {
                DateFormatter.format(date, dateFormatPattern)
            }
        // Find that index with key
        var index = -1
        val mListItems = listItems
        for (i in 0 until mListItems.size) {
            val item = mListItems[i]
            if (item is NcCalendarView.Separator) {
                // Matching ignores case, and the first matching header wins.
                if (item.title.compareTo(key!!, ignoreCase = true) == 0) {
                    index = i
                    break // index found
                }
            }
        }
        if (index != -1) {
            return index
        }
        // Find an insertion index
        index = -1
        // Walking from the end, each header not dated before date becomes the candidate until an
        // earlier one stops the scan; with headers at rows 0 (today), 4 (three days on) and 9
        // (five days on) and a date four days on, row 9 is kept and row 4 ends the scan.
        for (i in mListItems.size - 1 downTo 0) {
            val item = mListItems[i]
            if (item is NcCalendarView.Separator) {
                val itemDate: Date
                if (item.title.lowercase().contains(
                        getString(R.string.today).lowercase()
                    )
                ) {
                    // A title containing the today text stands for the start of today, with hour,
                    // minute and second zeroed.
                    val cal = Calendar.getInstance()
                    cal[Calendar.HOUR_OF_DAY] = 0
                    cal[Calendar.MINUTE] = 0
                    cal[Calendar.SECOND] = 0
                    itemDate = cal.time
                } else if (item.title.lowercase().contains(
                        getString(R.string.tomorrow).lowercase()
                    )
                ) {
                    val cal = Calendar.getInstance()
                    cal.add(Calendar.DAY_OF_YEAR, 1)
                    cal[Calendar.HOUR_OF_DAY] = 0
                    cal[Calendar.MINUTE] = 0
                    cal[Calendar.SECOND] = 0
                    itemDate = cal.time
                } else {
                    // Other titles are parsed with the shared pattern and locale; a title that
                    // fails to parse counts as the current time.
                    itemDate = try {
                        SimpleDateFormat(dateFormatPattern, localeProvider.locale)
                            .parse(item.title)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                        Date()
                    }
                }
                if (itemDate.before(date)) break
                index = i
            }
        }
        if (index != -1) {
            return index
        }
        // Fallback to last index
        if (mListItems.isNotEmpty()) {
            return mListItems.size - 1
        }
        return index
    }

    // What the screen and its binding read: the list rows (as events), the month grid's markers,
    // the month label, the loading flag, and whether the list shows.
    @JvmField
    val adapterItems: ObservableArrayList<NcCalendarView> = listItems

    @JvmField
    val events: ObservableArrayList<NcCalendarView> = listItems

    @JvmField
    val compactCalendarEvents = ObservableArrayList<Event>()

    @JvmField
    val calendarMarkers: ObservableArrayList<Event> = compactCalendarEvents

    @JvmField
    val dateLabel: ObservableField<String> = dateText

    @JvmField
    val isLoading: ObservableBoolean = loading

    @JvmField
    val showEventList = ObservableBoolean(true)

    /** Set when the add-event prompt opened the calendar app. */
    @JvmField
    var openedCalendarApp = false

    /** Set when the empty-list icon was tapped. */
    @JvmField
    var emptyIconClicked = false

    /** The pattern of the day headers, the one [findIndexForDate] matches against. */
    val dateFormat: String?
        get() = dateFormatPattern

    /** Whether the first fetch has started. */
    val fetchState: LoadState
        get() = loadState

    /** Starts the first load: the events arrive through [ncCalendarEvents]; the month grid gets its first day of week. */
    fun fetchCalendarEvents() {
        // Set before the coroutine starts, so fetchState reports the fetch as begun even if
        // displayData then fails.
        loadState.loaded = true
        setLoading(true)
        viewModelScope.launch {
            try {
                displayData()
            } catch (e: Exception) {
                handleError(e)
            }
        }
    }

    /** After the list was rebuilt: highlights and scrolls to today. */
    fun onCalendarListUpdated() {
        viewModelScope.launch { updateCalendarList() }
    }
}
