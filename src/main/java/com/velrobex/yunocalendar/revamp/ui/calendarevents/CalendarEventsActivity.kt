/*
 * Shows the device's calendar events as a month grid with dots plus a scrolling list grouped under
 * day headers, with banner and interstitial ads. onCreate sets up the toolbar, ads, adapter and
 * snapping layout manager, registers itself as the view model's view, and starts a fetch unless
 * one has already loaded. collectFlows subscribes EventsListCollector to the view model's event
 * flow, and each emission rebuilds the view model's grid events and list items. The view model
 * calls back through the CalendarEventsView methods to scroll the list, change months and show
 * dialogs. Menu items and taps on days update selectedDate and dateText, then scroll to the
 * matching row.
 */
package com.velrobex.yunocalendar.revamp.ui.calendarevents

import config.AdConfig
import android.content.ActivityNotFoundException
import android.content.ContentUris
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.CalendarContract
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import animation.AnimationState
import app.calendaraccount.save.CalendarAccountDialog
import app.calendarevents.EventsDismissListener as CalendarAccountDialogListener
import app.calendarevents.CalendarEventsClickListener
import app.calendarevents.CalendarEventsView
import app.calendarevents.DialogActionListener
import app.calendarevents.EventsOkListener
import collections.ListConverters
import com.github.sundeepk.compactcalendarview.CompactCalendarView
import com.github.sundeepk.compactcalendarview.domain.Event
import com.joanzapata.iconify.IconDrawable
import com.joanzapata.iconify.fonts.MaterialCommunityIcons
import com.nshmura.snappysmoothscroller.SnapType
import com.nshmura.snappysmoothscroller.SnappyLinearLayoutManager
import com.velrobex.calendardatamodel.model.event.NcCalendarEvent
import com.velrobex.francecalendar.R
import com.velrobex.yunolibrary.ui.base.ads.BaseAdsActivity
import com.velrobex.yunolibrary.ui.base.ads.adsManager
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ActivityCalendarEventsBinding
import app.date.calendarFromMillis
import app.date.format
import dayutils.DayComparison
import calendar.event.adapter.AdapterItem
import calendar.event.adapter.EventAdapter
import fade.FadeInListener
import fade.FadeOutListener
import interpolator.SmoothInterpolator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.util2.Logger2 as Logger
import toast.ToastUtils
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.LinkedList
import java.util.Locale
import java.util.TimeZone

@AndroidEntryPoint
class CalendarEventsActivity : Hilt_CalendarEventsActivity<ActivityCalendarEventsBinding, CalendarEventsViewModel>(), CalendarEventsView {

    /**
     * The view model comes from viewModels(), so it is scoped to this activity and survives
     * configuration changes; its JVM getter is named getEventsViewModel.
     */
    @get:JvmName("getEventsViewModel")
    val viewModel: CalendarEventsViewModel by viewModels()
    /**
     * Set in onCreateOptionsMenu and kept so the hide/show toggle can change its title; it is null
     * until the menu is created.
     */
    private var hideCalendarMenuItem: MenuItem? = null
    /**
     * Reassigned for three menu items in turn, so after onCreateOptionsMenu it holds the add-event
     * item.
     */
    private var actionMenuItem: MenuItem? = null
    private var settingsMenuItem: MenuItem? = null
    /**
     * Created once per activity instance with an empty list and attached to the RecyclerView in
     * onCreate.
     */
    private val adapter = EventAdapter(ArrayList<AdapterItem>())
    override fun getScreenName() = "CalendarEventsAct"

    override fun getLayoutId(): Int = R.layout.activity_calendar_events

    private val layoutManager = SnappyLinearLayoutManager()

    override fun setupObservers() {}

    override fun initViews() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned before any of the binding?. calls below, or they would all be
        // skipped silently.
        binding = viewDataBinding
        // Registering this activity as the view lets the view model's callbacks, such as
        // scrollToDay and showSelectedDate, reach this screen.
        viewModel.view = this
        setSupportActionBar(binding?.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.calendar_events)
        logScreen(this, "Calendar Events Screen")
        //For ads
        val adContainer = findViewById<FrameLayout>(R.id.frame_layout_adview)
        // fails when the ad settings are not initialised
        AdConfig.helper!!
        val adId = getString(R.string.calendar_events_banner_ad_unit_id)
        // The !! throws if the layout has no frame_layout_adview container.
        adsManager.loadBanner(this, adContainer!!, adId, false)
        AdConfig.helper!!
        val interstitialId =
            getString(R.string.calendar_events_interstitial_ad_unit_id)
        showAd(interstitialId)

        adapter.clickListener = CalendarEventsClickListener(this)
        // smooth scroller settings of the layout manager
        layoutManager.setSnapType(SnapType.START)
        // Snapping to START makes scrollToDay bring the target row to the top of the list rather
        // than just into view.
        layoutManager.setSnapDuration(100)
        layoutManager.setSeekDuration(100)
        binding?.recyclerView?.layoutManager = layoutManager
        binding?.recyclerView?.adapter = adapter
        // The guard stops an activity recreated over the same view model from fetching again.
        if(!viewModel.fetchState.loaded) viewModel.fetchCalendarEvents()
    }

    /**
     * Returns the base class's jobs plus one job that collects the events flow, all launched in
     * the given scope.
     */
    override suspend fun collectFlows(scope: CoroutineScope): List<Job> {
        val items2: MutableList<Job> = ArrayList()
        val adsItems = super.collectFlows(scope)
        items2.addAll(adsItems)
        val eventsListFetchOrUpdate = scope.launch {
            viewModel.ncCalendarEvents.collect(EventsListCollector(this@CalendarEventsActivity))
        }
        items2.add(eventsListFetchOrUpdate)
        return items2
    }

    /**
     * Collects the calendar events list and rebuilds the calendar events and the list items.
     */
    private class EventsListCollector(private val activity:CalendarEventsActivity):
        FlowCollector<List<NcCalendarEvent>> {
        /**
         * Builds the grid dots first, then replaces adapterItems with sorted events that have
         * separator headers inserted. It clears loading and marks data loaded only after the list
         * is complete.
         */
        override suspend fun emit(value: List<NcCalendarEvent>) {
            val ncCalendarEvents = value
            val viewModel = activity.viewModel
            Logger.log("updateCalendarList ncCalendarEvents.size: " + ncCalendarEvents.size)
            val events = ListConverters.toArrayList(ncCalendarEvents)
            val calendarViewEvents = ArrayList<Event>()
            for (event in events) {
                // Each dot is placed at startDateForDisplay only, so an event that spans several
                // days marks just its first day.
                val date = Date(event.startDateForDisplay)
                calendarViewEvents.add(Event(event.color, date.time, event.title))
            }
            // Both lists are cleared and refilled in place rather than replaced by new lists.
            viewModel.compactCalendarEvents.clear()
            viewModel.compactCalendarEvents.addAll(calendarViewEvents)
            viewModel.adapterItems.clear()
            val adapterItems = viewModel.adapterItems
            val context = viewModel.localeProvider.context
            val dateFormat = viewModel.dateFormat
            val locale = viewModel.localeProvider.locale
            // Sorting uses NcCalendarEvent's own ordering and happens after the dots are built. A
            // header goes before the first event in this order that produces its label.
            Collections.sort(events)
            val eventList = LinkedList<AdapterItem>(events.map { AdapterItem.Event(it) })
            // a header item is inserted before the first event of every day label
            val headers = ArrayList<String>()
            // A ListIterator allows insertion during the walk. For [E1, E2], next() returns E1,
            // previous() steps back before E1, and add(S) gives [S, E1, E2] with the cursor after
            // S. The next call to next() returns E1 again, whose label is already in headers, so
            // nothing more is added. The cast never meets a Separator because add leaves the
            // cursor past it.
            val iterator = eventList.listIterator()
            while (iterator.hasNext()) {
                val event = (iterator.next() as AdapterItem.Event).ncCalendarEvent
                // now is read again for every event, so a walk that runs across midnight can label
                // events on either side of it against different days.
                val now = Calendar.getInstance()
                now.timeInMillis = System.currentTimeMillis()
                val start = Calendar.getInstance()
                start.timeInMillis = event.startDateForDisplay
                Calendar.getInstance().timeInMillis = event.endDateForDisplay
                // The checks run in this order: one day after now, then the same day, then a
                // formatted date. With no dateFormat and an English locale, an event on 14 March
                // falls through to the last case and is labelled "Mar 14".
                val header = if (DayComparison.isDaysAfter(now.time, start.time, 1)) {
                    context.resources.getString(R.string.tomorrow)
                } else if (DayComparison.isDaysAfter(now.time, start.time, 0)) {
                    context.resources.getString(R.string.today)
                } else {
                    if (dateFormat == null) {
                        val date = Date(event.startDateForDisplay)
                        SimpleDateFormat("MMM d", locale).format(date)
                    } else {
                        val date = Date(event.startDateForDisplay)
                        SimpleDateFormat(dateFormat, locale).format(date)
                    }
                }
                // Duplicates are detected by label text, not by date. With the MMM d pattern,
                // events on 14 March in two different years share one header.
                if (!headers.contains(header)) {
                    iterator.previous()
                    iterator.add(AdapterItem.Separator(header))
                    headers.add(header)
                }
            }
            // The list is filled before the flags are set and onCalendarListUpdated is called, so
            // anything reacting to them sees the complete list.
            adapterItems.addAll(eventList)
            viewModel.setLoading(false)
            viewModel.setDataLoaded(true)
            viewModel.onCalendarListUpdated()
        }

    }

    override fun showNextMonth() {
        binding?.compactCalendar?.scrollRight()
    }

    override fun showPreviousMonth() {
        binding?.compactCalendar?.scrollLeft()
    }

    /**
     * Jumps without animation, unlike scrollToDay, which animates through the snapping layout
     * manager.
     */
    override fun highlightDay(listPosition: Int) {
        binding?.recyclerView?.scrollToPosition(listPosition)
    }

    override fun scrollToDay(listPosition: Int) {
        binding?.recyclerView?.smoothScrollToPosition(listPosition)
    }

    /**
     * Asks for confirmation before adding an event. OK passes startDate, 0 and this activity to
     * DialogActionListener, and Cancel uses EventsOkListener.
     */
    override fun showSelectedDate(startDate: Date) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.add_event_prompt_title)
        builder.setMessage(R.string.add_event_prompt_message)
        builder.setNegativeButton(android.R.string.cancel, EventsOkListener())
        builder.setPositiveButton(android.R.string.ok, DialogActionListener(startDate, 0, this))
        builder.create().show()
    }

    override fun createViewModel() = viewModel

    override fun showEmptyState() {
        // The settings menu item also leads here.
        CalendarAccountDialog.show(supportFragmentManager, CalendarAccountDialogListener())
    }

    /**
     * The grid uses the device's default time zone with the given locale, and three-letter weekday
     * names.
     */
    override fun setFirstDayOfWeek(firstDayOfWeek: Int,locale:Locale) {
        binding?.compactCalendar?.setLocale(TimeZone.getDefault(), locale)
        binding?.compactCalendar?.setUseThreeLetterAbbreviation(true)
        binding?.compactCalendar?.setFirstDayOfWeek(firstDayOfWeek)
    }

    /**
     * Adds five items to group 0 with order 0, each with a white action-bar-sized icon and always
     * shown as an action. Returning true makes the menu visible.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menu.add(0, MENU_ACTION_CALENDAR_EVENTS_SETTINGS, 0, R.string.action_settings)
            .setIcon(IconDrawable(currentActivity, MaterialCommunityIcons.mdi_wrench).actionBarSize().colorRes(android.R.color.white))
        settingsMenuItem = menu.findItem(MENU_ACTION_CALENDAR_EVENTS_SETTINGS)
        settingsMenuItem!!.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)

        menu.add(0, MENU_ACTION_CALENDAR_EVENTS_HIDE_CALENDAR, 0, R.string.menu_hide_calendar)
            .setIcon(IconDrawable(currentActivity, MaterialCommunityIcons.mdi_eye).actionBarSize().colorRes(android.R.color.white))
        hideCalendarMenuItem = menu.findItem(MENU_ACTION_CALENDAR_EVENTS_HIDE_CALENDAR)
        hideCalendarMenuItem!!.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)

        menu.add(0, MENU_ACTION_CALENDAR_EVENTS_TODAY, 0, R.string.show_today)
            .setIcon(IconDrawable(currentActivity, MaterialCommunityIcons.mdi_calendar_today).actionBarSize().colorRes(android.R.color.white))
        actionMenuItem = menu.findItem(MENU_ACTION_CALENDAR_EVENTS_TODAY)
        actionMenuItem!!.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)

        menu.add(0, MENU_ACTION_CALENDAR_EVENTS_REFRESH_CALENDAR_EVENTS, 0, R.string.action_refresh)
            .setIcon(IconDrawable(currentActivity, MaterialCommunityIcons.mdi_refresh).actionBarSize().colorRes(android.R.color.white))
        actionMenuItem = menu.findItem(MENU_ACTION_CALENDAR_EVENTS_REFRESH_CALENDAR_EVENTS)
        actionMenuItem!!.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)

        menu.add(0, MENU_ACTION_CALENDAR_EVENTS_ADD_EVENT, 0, R.string.add_event)
            .setIcon(IconDrawable(currentActivity, MaterialCommunityIcons.mdi_plus).actionBarSize().colorRes(android.R.color.white))
        actionMenuItem = menu.findItem(MENU_ACTION_CALENDAR_EVENTS_ADD_EVENT)
        actionMenuItem!!.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)

        return true
    }

    /**
     * Returns true for each handled id. Any other id goes to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            MENU_ACTION_CALENDAR_EVENTS_HIDE_CALENDAR -> {
                // toggle the calendar grid
                val isVisible = binding?.calendarLayout?.visibility == View.VISIBLE
                // Fading out waits 50 ms and runs for 100 ms. Fading in starts at once and runs
                // for 600 ms, which is duration * 6.
                val duration = 100
                if (isVisible) {
                    val layout = binding?.calendarLayout
                    layout!!.alpha = 1.0f
                    layout.animate().alpha(0f)
                        .setInterpolator(SmoothInterpolator())
                        .setStartDelay((duration / 2).toLong())
                        .setDuration(duration.toLong())
                        .setListener(FadeOutListener(layout))
                        .start()
                    hideCalendarMenuItem!!.setTitle(R.string.menu_show_calendar)
                } else {
                    val layout = binding?.calendarLayout
                    val state = AnimationState()
                    layout!!.alpha = 0f
                    layout.animate().alpha(1f)
                        .setInterpolator(SmoothInterpolator())
                        .setStartDelay(0)
                        .setDuration((duration * 6).toLong())
                        .setListener(FadeInListener(layout, state))
                        .start()
                    hideCalendarMenuItem!!.setTitle(R.string.menu_hide_calendar)
                }
                return true
            }

            MENU_ACTION_CALENDAR_EVENTS_TODAY -> {
                // Moves the grid to the current month and sets selectedDate and the "MMM yyyy"
                // header text. The list scrolls only when findIndexForDate returns a non-negative
                // index; -1 means there is no matching row.
                val currentDate = Date()
                binding?.compactCalendar?.setCurrentDate(currentDate)
                viewModel.selectedDate = currentDate
                viewModel.dateText.set(currentDate.format("MMM yyyy",viewModel.localeProvider.locale))
                val position = viewModel.findIndexForDate(currentDate)
                if (position>-1) {
                    viewModel.view?.scrollToDay(position)
                }
                return true
            }
            MENU_ACTION_CALENDAR_EVENTS_REFRESH_CALENDAR_EVENTS -> {
                viewModel.refetchNcCalendarEvents()
                return true
            }
            MENU_ACTION_CALENDAR_EVENTS_ADD_EVENT -> {
                // needsRefetch is set before the add-event dialog opens, just as openCalendarEvent
                // sets it before leaving for the calendar app.
                viewModel.needsRefetch = true
                // Goes through viewModel.view, which onCreate set to this activity.
                viewModel.view?.showSelectedDate(viewModel.selectedDate)
                return true
            }
            MENU_ACTION_CALENDAR_EVENTS_SETTINGS -> {
                viewModel.view?.showEmptyState()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * On every resume, dateText resets to the current month and a new grid listener replaces the
     * previous one.
     */
    override fun onResume() {
        super.onResume()
        val currentDate = Date()
        viewModel.dateText.set(currentDate.format("MMM yyyy",viewModel.localeProvider.locale))
        binding?.compactCalendar?.setListener(object : CompactCalendarView.CompactCalendarViewListener {
            override fun onDayClick(dateClicked: Date?) {
                if (dateClicked!=null) {

                    val c = calendarFromMillis(dateClicked.time)
                    // moves the clicked date one minute forward
                    c.add(Calendar.MINUTE, 1)
                    val gmtPlusOne =c.time ?: Date()
                    viewModel.selectedDate = gmtPlusOne
                    viewModel.dateText.set(gmtPlusOne.format("MMM yyyy",viewModel.localeProvider.locale))
                    val position = viewModel.findIndexForDate(gmtPlusOne)
                    if (position>-1) {
                        viewModel.view?.scrollToDay(position)
                    }
                }
            }

            // Scrolling months changes only the header text; selectedDate and the list position
            // stay as they were.
            override fun onMonthScroll(firstDayOfNewMonth: Date?) {
                viewModel.dateText.set(firstDayOfNewMonth.format("MMM yyyy",viewModel.localeProvider.locale))
            }
        })
    }

    override fun openCalendarEvent(ncCalendarEvent: NcCalendarEvent) {
        try {
            // Opens the event's row under CalendarContract.Events.CONTENT_URI. The begin and end
            // extras use startDate and endDate, not the display variants used for headers.
            val uri: Uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, ncCalendarEvent.eventId)
            val intent = Intent(Intent.ACTION_VIEW)
                .setData(uri)
            intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, ncCalendarEvent.startDate)
            intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, ncCalendarEvent.endDate)
            intent.flags =Intent.FLAG_ACTIVITY_NEW_TASK
            // needsRefetch is set before startActivity, so it stays true even when no app can
            // handle the intent and the toast is shown instead.
            viewModel.needsRefetch = true
            startActivity(intent)

        } catch (e: ActivityNotFoundException) {
            ToastUtils.showToast(R.string.calendar_app_missing, this)
        }

    }

    /**
     * Menu item ids used both in onCreateOptionsMenu and in the when dispatch of
     * onOptionsItemSelected; each of the five values is distinct.
     */
    companion object {
        const val MENU_ACTION_CALENDAR_EVENTS_HIDE_CALENDAR = 31
        const val MENU_ACTION_CALENDAR_EVENTS_TODAY = 32
        const val MENU_ACTION_CALENDAR_EVENTS_REFRESH_CALENDAR_EVENTS = 33
        const val MENU_ACTION_CALENDAR_EVENTS_ADD_EVENT = 34
        const val MENU_ACTION_CALENDAR_EVENTS_SETTINGS = 35
    }

}
