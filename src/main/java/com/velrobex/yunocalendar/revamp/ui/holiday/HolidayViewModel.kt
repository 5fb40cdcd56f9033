/*
 * Builds the holidays screen from a fixed list of years. Each year is a page with its own region
 * filter and month filter, held in per-year MutableStateFlows. The shown year is kept in the
 * SavedStateHandle under "year". Three StateFlows feed the screen: the top bar's region label, the
 * year tabs, and the content. The content is rebuilt for every year whenever any of these changes:
 * the current region, the shown year, the reminder settings, any filter, or the shown year's
 * stored holidays. Changing the year through onYearClick or onPageScrolledTo also asks the data
 * manager to fetch that year's public holidays.
 */
package com.velrobex.yunocalendar.revamp.ui.holiday

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.ui.BaseAdsComposeViewModel
import app.calendar.datamanager.DataManager
import app.dialog.DialogText
import app.util3.Utils
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.model.Region
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.toFestDay
import com.velrobex.yunocalendar.revamp.data.model.FestDayItem
import com.velrobex.yunocalendar.revamp.data.model.toFestDayItem
import com.velrobex.yunocalendar.revamp.ui.main.Main2View
import festival.HolidayRegionSelectHandler
import festival.HolidayScreenContentUiData
import festival.HolidayScreenScrollableTabRowUiData
import festival.HolidayScreenTopBarUiData
import festival.HolidayTabIndexChangeHandler
import festival.onRegionLabelClick as showRegionPicker
import java.text.DateFormatSymbols
import java.util.Calendar
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The holidays screen: one page per year that has calendar data, each with its own region and
 * month filter. The shown year survives recreation through the saved state.
 */
@OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
class HolidayViewModel(
    private val savedStateHandle: SavedStateHandle,
    dataManager: DataManager,
) : BaseAdsComposeViewModel<Main2View>(dataManager) {

    /** The main screen the holidays screen was opened from. */
    var currentMainView: Main2View? = null

    /**
     * When no year has data, this falls back to the current calendar year. That keeps
     * years.first() and the per-year maps non-empty.
     */
    private val years: List<Int> = Utils.getAllAvailableYears(dataManager.getContext())
        .ifEmpty { listOf(Calendar.getInstance()[Calendar.YEAR]) }

    /** The years, one page each. */
    val pageList: StateFlow<List<Int>> = MutableStateFlow(years)

    /** The year shown on each page index. */
    val pageIndexes: StateFlow<List<Int>> = pageList

    /** The shown year. */
    val currentPage: StateFlow<Int> = savedStateHandle.getStateFlow(
        KEY_YEAR,
        Calendar.getInstance()[Calendar.YEAR].takeIf { it in years } ?: years.first(),
    )

    /** A month group the list should scroll to; cleared when a filter changes. */
    val scrollToCategory = MutableStateFlow<Int?>(null)

    /** The region each year's page is filtered by; null follows the current region. */
    val selectedRegionByPage: Map<Int, MutableStateFlow<Region?>> =
        years.associateWith { MutableStateFlow<Region?>(null) }

    /** The month each year's page is filtered by (1-12); 0 shows the whole year. */
    val selectedIndexByPage: Map<Int, MutableStateFlow<Int?>> = years.associateWith { MutableStateFlow<Int?>(0) }

    /** The regions that can be picked. */
    val regionList: StateFlow<List<com.velrobex.calendardatamodel.model.Region?>> =
        dataManager.observeRegions().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** The month filter's choices: the whole year, then the twelve months. */
    val monthList: List<DialogText> = listOf<DialogText>(DialogText.ResourceString(R.string.select_month)) +
        DateFormatSymbols(dataManager.getLocale()).months.take(12).map { DialogText.DynamicString(it) }

    /**
     * Emits whenever any page's region or month filter changes. The values themselves are ignored:
     * the emission only triggers the top bar and content to be recomputed, and those read each
     * flow's current value directly.
     */
    private val selections: Flow<Unit> =
        combine(selectedRegionByPage.values.toList() + selectedIndexByPage.values.toList()) { }

    /**
     * A page's own region wins. A null falls back to the app's current region.
     */
    private fun regionOf(year: Int, currentRegion: Region): Region =
        selectedRegionByPage[year]?.value ?: currentRegion

    /**
     * Shows the region name of the shown year's page. The placeholder state lasts until the
     * current region first arrives.
     */
    internal val topBarUiState: StateFlow<ButtonLabelState> =
        combine(dataManager.observeCurrentRegion(), currentPage, selections) { region, year, _ ->
            ButtonLabelState.SuccessState2(
                HolidayScreenTopBarUiData(DialogText.DynamicString(regionOf(year, region).getName(dataManager.getLanguageCode())))
            ) as ButtonLabelState
        }.stateIn(viewModelScope, SharingStarted.Eagerly, ButtonLabelState.ButtonPlaceholderState)

    /**
     * Tab labels are the years as text. If the shown year is missing from the list, indexOf gives
     * -1, which is raised to tab 0.
     */
    internal val tabRowUiState: StateFlow<RegionsState> = combine(pageList, currentPage) { pages, year ->
        RegionsState.SuccessState(
            HolidayScreenScrollableTabRowUiData(pages.map { it.toString() to it }, pages.indexOf(year).coerceAtLeast(0))
        ) as RegionsState
    }.stateIn(viewModelScope, SharingStarted.Eagerly, RegionsState.RegionsLoadingState)

    /**
     * Started eagerly, so the content is computed as soon as the view model exists, not only once
     * the screen collects it.
     */
    internal val contentUiState: StateFlow<FestDaysState> = combine(
        dataManager.observeCurrentRegion(),
        currentPage,
        dataManager.reminderSettingsFlow(),
        selections,
        // The shown year's stored holidays, so the page is rebuilt once fetchPublicHolidays saves them.
        currentPage.flatMapLatest { dataManager.getFestiveDays(it) },
    ) { region, year, reminders, _, _ ->
        try {
            // content builds every year's page on each emission, not only the shown one.
            FestDaysState.FestDaysSuccessState(content(region, year, reminders)) as FestDaysState
        } catch (e: Exception) {
            // Any exception thrown while building becomes an error state carrying its message.
            FestDaysState.FestDaysErrorState(e.localizedMessage)
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, FestDaysState.FestDaysLoadingState)

    /**
     * Reads all years' stored holidays again on each call, along with the regions, locale and
     * language. It returns the per-page lists, scroll positions, filter labels and reminder
     * indexes together.
     */
    private suspend fun content(
        currentRegion: Region,
        year: Int,
        reminders: com.velrobex.yunocalendar.revamp.data.local.prefs.model.ReminderSettingsPreferences,
    ): HolidayScreenContentUiData {
        val context = dataManager.getContext()
        val locale = dataManager.getLocale()
        val language = dataManager.getLanguageCode()
        val regions = dataManager.observeRegions().first()
        val groups = years.map { pageYear ->
            val region = regionOf(pageYear, currentRegion)
            val month = selectedIndexByPage[pageYear]?.value ?: 0
            // A null list from the store counts as empty.
            val days = dataManager.getFestiveDays(pageYear).first().orEmpty().map { it.toFestDay() }
                .filter { it.isVisible && (month == 0 || it.month == month) && it.appliesTo(region) }
                .sorted()
            val grouped = LinkedHashMap<String, ArrayList<FestDayItem>>()
            for (day in days) {
                // Each key is the month name plus the year. LinkedHashMap keeps the order in which
                // keys first appear, so the groups follow the sorted day order.
                grouped.getOrPut(monthTitle(day.month, pageYear, locale)) { ArrayList() }
                    .add(day.toFestDayItem(context, language, locale, regions))
            }
            grouped
        }
        // Each page opens at the first month group that has not passed.
        val scrollTo = groups.map { grouped ->
            var position = 0
            var found = -1
            for ((_, items) in grouped) {
                // Only the first group holding an item that has not passed is recorded. Later
                // groups only advance the position.
                if (found < 0 && items.any { !it.hasPassed }) found = position
                // Each group takes one header row plus its items. Groups of 2 and 3 items put the
                // second header at position 3.
                position += items.size + 1
            }
            // When every item has passed, or the page is empty, found stays at -1 and the page
            // opens at 0.
            found.coerceAtLeast(0)
        }
        val reminderDays = if (reminders.reminderEnabled && reminders.reminderHolidays) {
            // The screen reads positions in the day labels; the store holds their day counts ("7": "1 week before").
            val values = context.resources.getStringArray(R.array.pref_reminder_array_days_to_remind_values)
            // Example: stored ["7"] with values ["1", "3", "7"] gives [2]. Stored values that are
            // not in the array are dropped.
            reminders.reminderDaysToRemindHolidays.map { values.indexOf(it) }.filter { it >= 0 }.sorted()
        } else null
        return HolidayScreenContentUiData(
            locale = locale,
            festivalsHashMapList = groups,
            scrollToPositionList = scrollTo,
            currentPage = years.indexOf(year).coerceAtLeast(0),
            regionFilterList = regions.map { DialogText.DynamicString(it.name(language)) },
            selectedRegionFilterList = years.map { DialogText.DynamicString(regionOf(it, currentRegion).getName(language)) },
            monthFilterList = monthList,
            selectedMonthFilterList = years.map { monthList[selectedIndexByPage[it]?.value ?: 0] },
            reminderInterestedInXDaysIntList = reminderDays,
            reminderSettingsTextColorRes = R.color.text_colorPrimary,
        )
    }

    /**
     * month is 1-based. Values outside 1 to 12 are clamped to January or December instead of
     * failing.
     */
    private fun monthTitle(month: Int, year: Int, locale: java.util.Locale): String {
        val name = DateFormatSymbols(locale).months[(month - 1).coerceIn(0, 11)]
        // The month name is capitalised by the locale's rules before the year is added.
        return name.replaceFirstChar { it.titlecase(locale) } + " " + year
    }

    private fun com.velrobex.calendardatamodel.model.FestDay.appliesTo(region: Region): Boolean =
        festday.FestDayListHelper.appliesTo(this, region)

    /**
     * Takes the name whose localeName matches the language, ignoring case. Otherwise it takes the
     * first name, and with no names it uses the region's id.
     */
    private fun com.velrobex.calendardatamodel.model.Region.name(language: String): String =
        (regionNames.firstOrNull { it.localeName.equals(language, true) } ?: regionNames.firstOrNull())?.title ?: id

    /**
     * Years that are not in the page list are ignored.
     */
    fun onYearClick(year: Int) {
        if (year in pageList.value) {
            savedStateHandle[KEY_YEAR] = year
            // The fetch runs in the background. Its result reaches the content through the
            // getFestiveDays flow of the shown year.
            viewModelScope.launch { dataManager.fetchPublicHolidays(year) }
        }
    }

    fun onPageScrolledTo(page: Int) {
        // Maps a pager index to its year. An index past the end of the list does nothing.
        pageIndexes.value.getOrNull(page)?.let { onYearClick(it) }
    }

    /** Asks whether to add the holiday to the calendar, then opens its day. */
    fun onFestDayItemClick(item: FestDayItem) {
        // Confirming runs HolidayDayClickAction for this item, and cancel has no action. A holiday
        // without a title gives an empty string inside the message.
        view.setDialogWithActions(
            DialogText.ResourceString(R.string.add_to_calendar_title),
            DialogText.ResourceString(R.string.add_to_calendar_message, item.title?.resolve(dataManager.getContext()) ?: ""),
            DialogText.ResourceString(android.R.string.ok),
            DialogText.ResourceString(android.R.string.cancel),
            festival.HolidayDayClickAction(this, item),
            null,
        )
    }

    fun onFestDayItemImageClick(item: FestDayItem) {
        // Sharing is left entirely to the view.
        view.shareFestDay(item)
    }

    fun onRegionFilterClick() {
        val language = dataManager.getLanguageCode()
        // The labels follow regionList's order, and a null region shows an empty label. The pick
        // goes to HolidayRegionSelectHandler.
        view.showActionList(
            DialogText.ResourceString(R.string.select_region),
            regionList.value.map { DialogText.DynamicString(it?.name(language).orEmpty()) },
            HolidayRegionSelectHandler(this),
        )
    }

    fun onMonthFilterClick() {
        // monthList's order matches selectedIndexByPage's meaning: index 0 is the whole year, then
        // months 1 to 12.
        view.showActionList(DialogText.ResourceString(R.string.select_month), monthList, HolidayTabIndexChangeHandler(this))
    }

    /** Lets the user change the app's region. */
    fun onRegionLabelClick() {
        // showRegionPicker is a suspend call, so it runs in viewModelScope.
        viewModelScope.launch { showRegionPicker() }
    }

    private companion object {
        /**
         * The SavedStateHandle key that currentPage reads and onYearClick writes.
         */
        const val KEY_YEAR = "year"
    }
}
