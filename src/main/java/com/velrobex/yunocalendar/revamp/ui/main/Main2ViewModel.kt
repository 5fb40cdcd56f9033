/*
 * Holds the state of the app's main screen, its tabs, the drawer header and the exit flow, and
 * turns the screen's events into DataManager calls and calls on the attached MainView2 (the base
 * class's `view`, which may be null). Most data arrives as DataManager flows turned into
 * StateFlows with stateIn in viewModelScope; the Lazily ones start only when something first
 * collects them, so until then their `value` stays at the placeholder given to stateIn. Several
 * chains hang off a private Boolean MutableStateFlow through flatMapLatest, so changing that flag
 * cancels the DataManager subscription and opens a new one. Tab pages load on demand:
 * onDestinationChanged records the route, sets the toolbar title and calls the page's display
 * method, which loads only when forced or while the page still holds its initial state. Kotlin
 * initialises properties in declaration order, so the flows started during construction (launchIn,
 * SharingStarted.Eagerly) only read fields declared above them.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import app.ads2.TriState
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import app.base.ui.BaseIapAdsViewModel
import birthday.BirthdayUtils
import com.google.android.gms.internal.ads.qo0
import com.velrobex.auth.YunoUser
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.data.localdata.LocalDataUtils
import com.velrobex.yunocalendar.eventbus.ShowLoginStateEvent
import com.velrobex.yunocalendar.eventbus.UpdateDrawerHeaderEvent
import com.velrobex.yunocalendar.revamp.data.model.MoreInfo
import com.velrobex.yunocalendar.revamp.data.remote.MyClientRequestException
import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings
import com.velrobex.yunocalendar.revamp.data.remote.model.AuthenticationThrowable
import com.velrobex.yunocalendar.revamp.data.remote.model.FeaturedDiscovery
import com.velrobex.yunocalendar.revamp.data.remote.model.NetworkConnectionException
import com.velrobex.yunocalendar.revamp.data.remote.model.YunoCalendarThrowable
import com.velrobex.yunocalendar.revamp.data.remote.model.exception.AuthorisationException
import app.calendar.datamanager.DataManager
import app.calendar.datamanager.DataResult
import app.dialog.DialogText
import drawer.DrawerMenuItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.launchIn
import com.velrobex.yunocalendar.revamp.data.remote.model.UserProfile
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util2.Logger2
import app.binding.ScreenNavigator
import org.greenrobot.eventbus.EventBus
import prefs.PreferenceStore as PrefUtils
import app.calendar.main.MainRoute
import account.NTuple3
import java.net.ConnectException
import java.net.UnknownHostException
import java.time.Instant
import java.time.LocalDate
import java.time.Period
import java.time.ZoneOffset
import java.util.Calendar
import java.util.Date
import app.birthday2.BirthdayListItem
import app.calendar.datamanager.InteractiveCalendarMonthData
import app.calendar.datamanager.UpcomingBirthdaysTransformSuspend
import com.velrobex.calendar2u.data.model.CalendarCellItem
import com.velrobex.calendardatamodel.model.event.NcCalendarEvent
import com.velrobex.yunocalendar.model.MainScreenActionItem
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import com.velrobex.yunocalendar.revamp.data.model.FestDayItem
import com.velrobex.yunocalendar.revamp.data.model.toFestDayItem
import java.time.DayOfWeek
import java.time.format.TextStyle

/**
 * The ViewModel for the main layout of the app.
 *
 */
@OptIn(ExperimentalCoroutinesApi::class)
class Main2ViewModel(
    private val navControllerNavigator: ScreenNavigator,
    dataManager: DataManager,
) : BaseIapAdsViewModel<MainView2>(dataManager) {

    /**
     * The latest job loadYear started for fetchPublicHolidays. Each call replaces the reference
     * and does not cancel the job it held before.
     */
    var pendingYearJob: Job? = null
    /**
     * Stays null until accountSettings() is called. Until then the drawer's first-day-of-week and
     * month-name entries do nothing.
     */
    var accountSettings: AccountSettings? = null
    var isInitialised = false
    /**
     * Read by refreshUiState through Dispatchers.IO. The shown code never assigns it.
     */
    var isFirstLaunch: Boolean = false

    //region: Home Page UI
    private var isDataUpdatePromptDismissed = false

    /**
     * Language and locale are read once, when the view model is built. Later changes reach the
     * page state only through code that copies them in. The other fields start hidden or empty
     * until refreshUiState, updateDateLabel and loadHomePageSecondaryUiData fill them.
     */
    val homePageState = MutableStateFlow(
        HomePageUiData(
            shouldShowReferralPrompt = false,
            shouldShowDataUpdatePrompt = false,
            referralPromptText = null,
            shouldShowAppUpdatePrompt = false,
            shouldShowNotificationPermissionPrompt = false,
            shouldShowSetupReminderPrompt = false,
            shouldShowRamadanScheduleBanner = false,
            shouldShowRamadanPrintBanner = false,
            shouldShowDiscoverBanner = false,
            shouldShowGenericPrintBanner = false,
            todayLabelText = "",
            prevNextButtonTextPair = Pair(null, null),
            hasCalendarPermission = false,
            languageCode = dataManager.getSessionLanguage(),
            locale = dataManager.getLocale(),
            isFirstDataLoaded = false
        ),
    )
    /**
     * The read-only view of homePageState that the screen collects.
     */
    val uiStateFlow = homePageState.asStateFlow()
    //endregion

    //region: Yunocalendar Data
    private val isCalendarPermissionGranted = MutableStateFlow(false)

    /**
     * Passes the region through unchanged. mapLatest gives a cold flow, so each collector opens
     * its own subscription to observeCurrentRegion.
     */
    private val currentRegionFlow = dataManager.observeCurrentRegion().mapLatest { region ->
        region
    }

    /**
     * The starting pair (null, loading) is what eventsState reads as "not known yet". It stays in
     * place until the first DataManager emission.
     */
    private val regionLabelState =
        isCalendarPermissionGranted.asStateFlow().flatMapLatest {
            // Runs again each time the permission flag changes value, and the previous observation
            // is cancelled. onCalendarPermissionGranted relies on this.
            dataManager.observeRegionLabel(it)
        }.stateIn(
            viewModelScope,
            SharingStarted.Lazily,
            Pair(null, DataResult.loading()),
        )
    //endregion

    //region: Region Data
    private val isRegionLoading = MutableStateFlow(false)

    /**
     * A two-step chain. The first step observes the region list, and the second observes the data
     * of that list. distinctUntilChanged drops an emission equal to the previous list, so the
     * second subscription is only replaced when the regions really differ.
     */
    val regionDataState =
        isRegionLoading.asStateFlow().flatMapLatest {
            // The Boolean is ignored. Changing isRegionLoading only restarts this observation.
            dataManager.observeRegions()
        }.distinctUntilChanged().flatMapLatest {
            dataManager.observeRegionData(it)
        }.stateIn(
            viewModelScope,
            SharingStarted.Lazily,
            Pair(null, emptyList()),
        )
    //endregion

    //region: Yunocalendar Day Settings
    private val isEventsLoading = MutableStateFlow(false)
    /**
     * Same shape as regionDataState. The public holidays list keys the events data, and an equal
     * list is not observed again.
     */
    private val eventsStateFlow =
        isEventsLoading.asStateFlow().flatMapLatest {
            dataManager.observePublicHolidays()
        }.distinctUntilChanged().flatMapLatest {
            dataManager.observeEventsData(it)
        }.stateIn(
            viewModelScope,
            SharingStarted.Lazily,
            Pair(null, emptyList()),
        )
    //endregion

    //region: Notes Data
    private val isNotesLoading = MutableStateFlow(false)

    /**
     * Notes list, then notes data, with repeats of an equal list dropped before the second step.
     * schedulesState reads the second half of the pair.
     */
    private val notesStateFlow =
        isNotesLoading.asStateFlow().flatMapLatest {
            dataManager.observeNotes()
        }.distinctUntilChanged().flatMapLatest {
            dataManager.observeNotesData(it)
        }.stateIn(
            viewModelScope,
            SharingStarted.Lazily,
            Pair(null, emptyList()),
        )
    //endregion

    //region: Birthday Data
    private val isBirthdaysLoading = MutableStateFlow(false)

    /**
     * Birthdays list, then birthdays data, with the same dedup. The starting pair holds an empty
     * list and a null first element.
     */
    private val birthdaysStateFlow =
        isBirthdaysLoading.asStateFlow().flatMapLatest {
            dataManager.observeBirthdays()
        }.distinctUntilChanged().flatMapLatest {
            dataManager.observeBirthdaysData(it)
        }.stateIn(
            viewModelScope,
            SharingStarted.Lazily,
            Pair(null, emptyList()),
        )
    //endregion

    //region: Years
    val currentYear = MutableStateFlow(0)
    /**
     * yearTabRowState and yearActionState react to this year. loadYear(year, first) and
     * displayYearActionPage write it.
     */
    private val currentYearFlow = currentYear.asStateFlow()

    /**
     * Serves only as a trigger. Its value is ignored downstream, and displayYearActionPage adds
     * one to it so yearRegionsFlow observes the year regions again.
     */
    private val selectedYear = MutableStateFlow(0)
    private val selectedYearFlow = selectedYear.asStateFlow()

    /**
     * Holds a fixed true. yearActionState combines it, but the mapping discards it.
     */
    private val isYearActionEnabledFlow = MutableStateFlow(true).asStateFlow()

    /**
     * Re-observes observeYearRegions whenever the selected-year trigger or the current region
     * emits, and the older observation is cancelled. Its starting empty list makes loadYear return
     * early until regions arrive.
     */
    private val yearRegionsFlow = combine(
        selectedYearFlow,
        dataManager.observeCurrentRegion(),
    ) { _, region ->
        region
    }.flatMapLatest { region ->
        dataManager.observeYearRegions(region)
    }.stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    /**
     * A StateFlow source emits at once, so combine produces a pair as soon as this is collected.
     * The years list itself is ignored and the row is rebuilt from the year range alone. With
     * currentYear still at 0, yearTabRow selects index 0.
     */
    private val yearTabRowState =
        combine(
            currentYearFlow,
            yearRegionsFlow,
        ) { year, regions ->
            Pair(year, regions)
        }.mapLatest { (year, regions) ->
            LoadResult.Success(yearTabRow(year))
        }.stateIn(
            viewModelScope,
            SharingStarted.Lazily,
            LoadResult.LoadingState,
        )

    /**
     * ScreenState.Refreshing is only the stateIn placeholder. Any combined emission maps to
     * Success, so displayYearActionPage's Refreshing test holds only until this flow is first
     * collected.
     */
    val yearActionState =
        combine(
            isYearActionEnabledFlow,
            currentYearFlow,
            yearRegionsFlow,
        ) { isEnabled, year, regions ->
            Triple(isEnabled, year, regions)
        }.mapLatest { (_, year, regions) ->
            ScreenState.Success(yearPageContent(year))
        }.stateIn(
            viewModelScope,
            SharingStarted.Lazily,
            ScreenState.Refreshing,
        )
    //endregion

    //region: More Info Page
    private val moreInfoPageState: MutableStateFlow<UiState> =
        MutableStateFlow(
            UiState.Loading,
        )
    /**
     * Starts as Loading. displayMoreInfoPage treats that state as "never loaded".
     */
    val moreInfoPageFlow = moreInfoPageState.asStateFlow()
    //endregion

    //region: Discover Page
    val discoverPageState = MutableStateFlow<DiscoverState>(
        DiscoverState.IdleState,
    )
    /**
     * IdleState means the discover page has never been requested. displayDiscoverPage loads on its
     * own only in that state.
     */
    val discoverPageFlow = discoverPageState.asStateFlow()

    /**
     * True from the start of a discover fetch until its result has been stored. isRefreshing
     * exposes the mutable flag directly.
     */
    private val isDiscoverLoading = MutableStateFlow(false)
    val isDiscoverLoadingFlow = isDiscoverLoading.asStateFlow()
    /**
     * Always written as the negation of hasDiscoverContent, on success and on failure alike.
     */
    private val isDiscoverEmpty = MutableStateFlow(false)
    val isDiscoverEmptyFlow = isDiscoverEmpty.asStateFlow()
    private val hasDiscoverContent = MutableStateFlow(false)
    val hasDiscoverContentFlow = hasDiscoverContent.asStateFlow()
    //endregion

    //region: Toolbar Branding
    val toolbarTitle = MutableStateFlow<DialogText>(
        DialogText.ResourceString(R.string.toolbar_app_name, arrayOf<Any>()),
    )
    /**
     * updateToolbarTitle sets the title; the screen reads it from here.
     */
    val toolbarTitleFlow = toolbarTitle.asStateFlow()
    //endregion

    //region: Drawer
    private val userProfileFlow = dataManager.observeUserProfile()
    /**
     * Starts with the same placeholder lines that updateDrawerUser(null) produces. The shown code
     * only ever stores HeaderUiState.Loaded here, which is what the cast in headerFollowsProfile
     * relies on.
     */
    private val drawerHeaderState =
        MutableStateFlow<HeaderUiState>(
            HeaderUiState.Loaded(
                null,
                DialogText.ResourceString(
                    R.string.drawer_birthday,
                    *arrayOf("🎂?"),
                ),
                DialogText.ResourceString(
                    R.string.drawer_setup_now,
                    arrayOf<Any>(),
                ),
            ),
        )
    val drawerHeaderFlow = drawerHeaderState.asStateFlow()
    //endregion

    private val reminderPromptState = MutableStateFlow(false)
    /**
     * Mirrors shouldShowSetupReminderPrompt as it was computed by the last refreshUiState.
     */
    val reminderPromptFlow = reminderPromptState.asStateFlow()

    private val isPromptVisible = MutableStateFlow(false)
    val promptVisibleFlow = isPromptVisible.asStateFlow()

    /**
     * Maps each route to its title resource. The when is an expression, so a new MainRoute subtype
     * will not compile here until it is given a title.
     */
    fun updateToolbarTitle(route: MainRoute) {
        val title: DialogText = when (route) {
            is MainRoute.HomeRoute -> {
                val id = R.string.toolbar_app_name
                DialogText.ResourceString(id)
            }

            is MainRoute.YearsRoute -> {
                val id = R.string.tab_calendars
                DialogText.ResourceString(id)
            }

            is MainRoute.SchedulesRoute -> {
                // The schedules route takes the more-info tab title.
                val id = R.string.tab_more_info
                DialogText.ResourceString(id)
            }
            is MainRoute.DiscoverRoute -> {
                val id = R.string.discover_screen_title
                DialogText.ResourceString(id)
            }
        }

        toolbarTitle.value = title
    }

    /**
     * Computes each prompt flag, then copies them into the home page state in one update. Fields
     * not named in the copy, such as the today label and isFirstDataLoaded, keep their values.
     */
    private suspend fun refreshUiState() {
        val shouldShowReminderWarning = checkRegionAdditionalInfo()
        val isRefreshing = withContext(Dispatchers.IO) {
            isFirstLaunch
        }
        val shouldShowDataUpdatePrompt = getShouldShowDataUpdatePrompt()
        val isFarAheadEnabled = false
        val shouldShowAppUpdatePrompt: DialogText? = null
        val shouldShowNotificationsPermissionPrompt = getShouldShowNotificationPermissionPrompt()
        val shouldShowReminderPermissionPrompt = getShouldShowReminderPrompt()
        val shouldShowTomorrowReminderPrompt = false
        val shouldShowExactReminderPrompt = false
        val isPullToRefreshEnabled = false
        // A null or false permission value counts as not granted.
        val hasCalendarPermission =
            dataManager.observeCalendarPermissionGranted().value == true

        homePageState.update {
            homePageState.value.copy(
                shouldShowDataUpdatePrompt = shouldShowDataUpdatePrompt,
                shouldShowAppUpdatePrompt = shouldShowAppUpdatePrompt != null,
                shouldShowNotificationPermissionPrompt = shouldShowNotificationsPermissionPrompt,
                shouldShowSetupReminderPrompt = shouldShowReminderPermissionPrompt,
                hasCalendarPermission = hasCalendarPermission,
            )
        }
        // Written after the page state, so reminderPromptFlow matches the flag just copied into
        // it.
        reminderPromptState.update { shouldShowReminderPermissionPrompt }
    }

    /**
     * Rebuilds the drawer header. With no user it shows placeholder lines. With a user, the first
     * line is the formatted birthday and the second is the age, spelled out in years, months and
     * days.
     */
    fun updateDrawerUser(user: YunoUser?) {

        drawerHeaderState.value = if (user != null) {
            HeaderUiState.Loaded(
                user,
                DialogText.ResourceString(
                    R.string.drawer_birthday,
                    *arrayOf(
                        BirthdayUtils.getFormattedBirthdayDate(
                            dataManager.getContext(),
                            dataManager.getLocale(),
                        ),
                    ),
                ),
                DialogText.ResourceString(
                    R.string.drawer_age,
                    *arrayOf(
                        run {
                            val context = dataManager.getContext()
                            // The age comes from this value. The code only uses its null check and
                            // its `time` in epoch milliseconds.
                            val birthday = qo0.h(context)
                            // With no birthday no age is known, as the birthday line shows.
                            val birthdayLocalDate = if (birthday == null) {
                                return@run "?"
                            } else {
                                // The milliseconds are read at UTC to get a calendar day, while
                                // the comparison date comes from the device zone. Near midnight,
                                // that can move the computed day count by one.
                                Instant.ofEpochMilli(birthday.time).atOffset(ZoneOffset.UTC).toLocalDate()
                            }
                            val currentLocalDate = LocalDate.now()
                            val diff = Period.between(birthdayLocalDate, currentLocalDate)
                            // A component takes the singular word only when it is exactly 1, so 0
                            // and 2 both take the plural. Zero components are dropped further
                            // down.
                            val y = when (diff.years) {
                                1 -> "${diff.years} ${context.getString(R.string.date_calculator_year)}"
                                else -> "${diff.years} ${context.getString(R.string.years)}"
                            }
                            val m = when (diff.months) {
                                1 -> "${diff.months} ${context.getString(R.string.month)}"
                                else -> "${diff.months} ${context.getString(R.string.months)}"
                            }
                            val d = when (diff.days) {
                                1 -> "${diff.days} ${context.getString(R.string.day)}"
                                else -> "${diff.days} ${context.getString(R.string.days)}"
                            }
                            // Only non-zero parts are kept, in the order years, months, days. For
                            // example, a period of 1 year, 0 months and 3 days gives the
                            // year-singular string followed by the days-plural string. A period of
                            // all zeros gives an empty label.
                            val builder = mutableListOf<String>()
                            if (diff.years > 0) {
                                builder.add(y)
                            }
                            if (diff.months > 0) {
                                builder.add(m)
                            }
                            if (diff.days > 0) {
                                builder.add(d)
                            }
                            // Each part is followed by a space, and trim removes the last one. Two
                            // parts become "a b".
                            builder.fold("") { acc, s ->
                                return@fold "$acc$s "
                            }.trim()
                        },
                    ),
                ),
            )
        } else {
            // Signed out: the same placeholder lines drawerHeaderState starts with.
            HeaderUiState.Loaded(
                null,
                DialogText.ResourceString(
                    R.string.drawer_birthday,
                    *arrayOf("🎂?"),
                ),
                DialogText.ResourceString(
                    R.string.drawer_setup_now,
                    arrayOf<Any>(),
                ),
            )
        }
    }

    /**
     * Hides only the notification permission prompt; every other flag is left as it is.
     */
    fun clearDialogState() {
        homePageState.update {
            homePageState.value.copy(
                shouldShowNotificationPermissionPrompt = false,
            )
        }
    }

    /**
     * Compares the installed version code with the stored one and shows the stored message when
     * the installed code is lower or equal. For example, installed 40 against stored 41 or 40
     * shows it, and 42 does not. With no stored info, nothing is shown.
     */
    suspend fun checkAppVersion() {
        val versionInfo = dataManager.getStoredVersionInfo()
        val prompt = if (versionInfo != null) {
            val (versionCode, message, url) = versionInfo
            // The int versionCode comes from the package manager's entry for this app's own
            // package.
            val installedCode = dataManager.getContext().packageManager.getPackageInfo(
                dataManager.getContext().packageName,
                0,
            ).versionCode
            NTuple3(installedCode <= versionCode, message, url)
        } else {
            NTuple3(false, "", "")
        }
        val shouldShow = prompt.first
        val message = prompt.second
        val url = prompt.third
        if (shouldShow) {
            // A view that is not attached gets nothing. The continuation receives the stored URL
            // for the dialog's action.
            view?.showDialogWithAction(
                DialogText.ResourceString(R.string.app_name),
                DialogText.DynamicString(message),
                ShowOnLaunchWebsiteContinuation(
                    this,
                    url,
                ),
            )
        }
    }

    //region: Tab handlers
    fun displayDiscoverPage(forceRefresh: Boolean) {
        // Loads only when forced or when the page has never left IdleState. After Success or
        // Error, a plain tab visit keeps the result shown.
        Logger2.log("displayDiscoverPage")
        if (forceRefresh || discoverPageState.value is DiscoverState.IdleState) {
            Logger2.log("displayDiscoverPage loading")
            viewModelScope.launch {
                isDiscoverLoading.value = true
                // A status of 1 takes the success branch. Every other status leads to Error with
                // both content flags cleared.
                val result = dataManager.getDiscoveries(forceRefresh)
                if (result.status == 1) {
                    val currentTimeMillis = System.currentTimeMillis()
                    val featuredDiscoveries = ArrayList<FeaturedDiscovery>()
                    result.data?.first?.let { discoveries ->
                        for (discovery in discoveries) {
                            // A discovery is kept when its display window holds now: start at or
                            // before now, end after it. Only its contents whose own window holds
                            // now are kept. If no content is left, the discovery is dropped.
                            if (discovery.displayStartDate <= currentTimeMillis &&
                                discovery.displayEndDate > currentTimeMillis
                            ) {
                                // Keep only the content that is currently on display
                                val content = discovery.content.filter {
                                    // For example, with now at 100 and a discovery shown from 50
                                    // to 150, an item from 60 to 90 is removed and an item from 80
                                    // to 200 stays.
                                    it.displayStartDate <= currentTimeMillis &&
                                        it.endDate > currentTimeMillis
                                }
                                if (content.isNotEmpty()) {
                                    featuredDiscoveries.add(discovery.copy(content = content))
                                }
                            }
                        }
                    }
                    val data = result.data
                    // Uses the page data's second part as-is and the third part as the source for
                    // three recent and twenty suggested discoveries.
                    discoverPageState.value = DiscoverState.Success(
                        featuredDiscoveries,
                        data?.second!!,
                        dataManager.getRecentDiscoveries(3, data!!.third),
                        dataManager.getSuggestedDiscoveries(20, data.third),
                        dataManager.getSessionLanguage(),
                    )
                    // Content counts only as current or upcoming deals. The featured list does not
                    // count towards it.
                    hasDiscoverContent.value =
                        (discoverPageState.value as DiscoverState.Success).currentDeals.isNotEmpty() ||
                            (discoverPageState.value as DiscoverState.Success).upcomingDeals.isNotEmpty()
                    isDiscoverEmpty.value = !hasDiscoverContent.value
                    isDiscoverLoading.value = false
                } else {
                    isDiscoverLoading.value = false
                    hasDiscoverContent.value = false
                    isDiscoverEmpty.value = true
                    discoverPageState.value = DiscoverState.Error()
                }
            }
        }
    }

    /**
     * Leaves Loading before the request starts, so a second call made while the first is still
     * running does not start another load. If the result has no list, the page stays Empty.
     */
    fun displayMoreInfoPage(forceRefresh: Boolean) {
        Logger2.log("displayMoreInfoPage")
        if (forceRefresh || moreInfoPageState.value is UiState.Loading) {
            Logger2.log("displayMoreInfoPage loading")
            moreInfoPageState.value = UiState.Empty
            viewModelScope.launch {
                try {
                    val moreInfoResult = dataManager.getMoreInfo()
                    if (moreInfoResult.moreInfoArrayList != null) {
                        val language = dataManager.getSessionLanguage()
                        moreInfoPageState.value =
                            UiState.Success(moreInfoResult.moreInfoArrayList, language)
                    }
                } catch (ex: Exception) {
                    // Connection failures are shown with the app's own network message. Any other
                    // exception is passed to the view as it is, and the page state carries no
                    // throwable.
                    if (ex is ConnectException ||
                        ex is UnknownHostException
                    ) {
                        view?.showError(Throwable(getString(R.string.ncutils_network_error)))
                        moreInfoPageState.value =
                            UiState.Error(Throwable(getString(R.string.ncutils_network_error)))
                    } else {
                        view?.showError(ex)
                        moreInfoPageState.value = UiState.Error(null)
                    }
                }
            }
        }
    }

    /**
     * Loads while yearActionState still holds its placeholder, or when forced. It bumps the
     * selected-year trigger to refresh the year regions, then sets the current year from the
     * device calendar.
     */
    fun displayYearActionPage(forceRefresh: Boolean) {
        Logger2.log("displayYearActionPage")
        if (forceRefresh || yearActionState.value is ScreenState.Refreshing) {
            Logger2.log("displayYearActionPage loading")
            selectedYear.update {
                selectedYearFlow.value + 1
            }

            val calendar = Calendar.getInstance()
            val year = calendar[Calendar.YEAR]
            currentYear.update {
                year
            }
        }
    }
    //endregion

    //region: Custom dialog triggers
    suspend fun getShouldShowDataUpdatePrompt(): Boolean {
        // Once dismissed, the prompt stays hidden without asking DataManager.
        if (isDataUpdatePromptDismissed) {
            return false
        }
        // On a first run the session is cleared, and the prompt shows when the calendar data
        // version (read with true) is not blank.
        if (dataManager.isFirstRun()) {
            dataManager.clearSession()
            return !dataManager.getCalendarDataVersion(true).isBlank()
        }
        val latestVersion = dataManager.getLatestCalendarDataVersion()
        val currentVersion = dataManager.getCalendarDataVersion(false)
        // With no latest version, the current version is tested against the default resource with
        // LocalDataUtils.isOlderVersion. Otherwise the default resource is tested against the
        // latest version first. If isOlderVersion(latest, default) holds, the current version is
        // tested against the latest version. If not, it is tested against the default.
        return if (TextUtils.isEmpty(latestVersion)) {
            LocalDataUtils.isOlderVersion(
                currentVersion,
                getString(R.string.calendar_data_version_default),
            )
        } else {
            val defaultVersion = getString(R.string.calendar_data_version_default)
            if (LocalDataUtils.isOlderVersion(latestVersion, defaultVersion)) {
                LocalDataUtils.isOlderVersion(currentVersion, latestVersion)
            } else {
                LocalDataUtils.isOlderVersion(currentVersion, defaultVersion)
            }
        }
    }

    suspend fun checkRegionAdditionalInfo(): Boolean {
        return false
    }

    /**
     * Shown when reminders are off and the stored flag for this question has not been set.
     */
    suspend fun getShouldShowReminderPrompt(): Boolean {
        val reminderSettings = dataManager.getReminderSettings()
        return !reminderSettings.reminderEnabled &&
            !PrefUtils.getBoolean(
                dataManager.getContext(),
                "ASKED_ABOUT_REMINDER_SETTINGS_V3",
                false,
            )
    }

    /**
     * Shown when reminders are on and notifications are reported off. A null notification value
     * shows nothing.
     */
    suspend fun getShouldShowNotificationPermissionPrompt(): Boolean {
        val reminderSettings = dataManager.getReminderSettings()
        return reminderSettings.reminderEnabled &&
                dataManager.observeNotificationEnabled().value == false
    }

    /**
     * Dispatch goes by the enum's position, so reordering DrawerMenuItem changes which action
     * runs. Positions 11, 12 and any above 13 do nothing.
     */
    fun onDrawerMenuItemClicked(menuItem: DrawerMenuItem) {
        // Menu entries are dispatched by their position in DrawerMenuItem
        when (menuItem.ordinal) {
            13 -> view?.openAbout()
            0 -> view?.showLogin()
            1 -> view?.openSchedulesPage()
            2 -> view?.openDiscover()
            3 -> view?.openBirthdaysPage()
            4 -> view?.showTutorial()
            5 -> view?.openRegionPicker()
            6 -> view?.openSettings()
            // Both calendar entries need accountSettings() to have run first. Without it they are
            // silently skipped.
            7 -> {
                accountSettings?.let {
                    view?.showFirstDayOfWeekPicker(it.calendarFirstDayOfWeek.toInt())
                }
            }
            8 -> {
                accountSettings?.let {
                    view?.showMonthName(it.calendarFirstDayOfWeek.toInt(), dataManager.getLocale())
                }
            }
            9 -> view?.openProfile()
            10 -> view?.openPremium()
            else -> {}
        }
    }
    //endregion

    fun updateDateLabel() {
        // A new Date is taken on each call, so calling this again after midnight moves the label
        // to the new day.
        homePageState.update {
            val current = homePageState.value
            val context = dataManager.getContext()
            val date = Date()
            dataManager.getSessionLanguage()
            current.copy(
                todayLabelText = qo0.l(
                    context,
                    date,
                    dataManager.getLocale(),
                    true,
                ),
            )
        }
    }

    /**
     * Does nothing until the year regions have arrived, or when the tab row is already loaded for
     * this same year. Otherwise it starts two independent jobs: pulling events, and fetching that
     * year's public holidays.
     */
    fun loadYear(year: Int) {
        if (yearRegionsFlow.value.isEmpty()) {
            return
        }
        if (yearTabRowState.value is LoadResult.Success && currentYearFlow.value == year) {
            return
        }

        viewModelScope.launch {
            dataManager.pullEvents()
        }

        pendingYearJob = viewModelScope.launch {
            dataManager.fetchPublicHolidays(year)
        }
    }

    /**
     * Marks the permission at once in the page state. Notification enabling and the calendar
     * refresh run in separate coroutines, so their order against each other is not fixed.
     */
    fun onCalendarPermissionGranted() {
        viewModelScope.launch {
            dataManager.setNotificationEnabled(true)
        }
        homePageState.update { homePageState.value.copy(hasCalendarPermission = true) }
        viewModelScope.launch {
            // The flag is false while the calendars refresh and true only after refreshCalendars
            // returns. regionLabelState therefore observes with true only once the refreshed
            // calendars are in place.
            isCalendarPermissionGranted.update { false }
            dataManager.refreshCalendars()
            isCalendarPermissionGranted.update { true }
        }
    }

    /**
     * When ads are ready, the view runs next after the ad. Otherwise next runs at once. A null
     * next does nothing in either case.
     */
    fun showInterstitialAds(next: (() -> Unit)?) {
        viewModelScope.launch {
            if (adState == TriState.YES) {
                view?.runAfterAdLoad(next)
            } else {
                next?.invoke()
            }
        }
    }

    /**
     * The first matching type decides the handling. Authentication errors always start a logout,
     * and codes 7 and 12 of the server error types also start one. Every path ends in a message on
     * the view.
     */
    fun handleError(ex: Throwable) {
        when (ex) {
            is AuthenticationThrowable -> {
                // Logout runs in its own coroutine and is not awaited, so the error shows before
                // the logout finishes.
                viewModelScope.launch { logout() }
                view?.showErrorWithRetry(ex, null)
            }

            is YunoCalendarThrowable -> {
                if (ex.errorCode == 7 ||
                    ex.errorCode == 12
                ) {
                    viewModelScope.launch { logout() }
                    // These events are posted on the default EventBus so that the drawer header
                    // refreshes and the logout message is shown.
                    EventBus.getDefault().post(UpdateDrawerHeaderEvent())
                    EventBus.getDefault().post(
                        ShowLoginStateEvent(
                            getString(
                                R.string.home_screen_logout_message,
                            ),
                        ),
                    )
                    view?.showErrorWithRetry(ex, null)
                } else {
                    view?.showErrorWithRetry(ex, null)
                }
            }

            is MyClientRequestException -> {
                if (ex.errorCode == 7 ||
                    ex.errorCode == 12
                ) {
                    viewModelScope.launch { logout() }
                    EventBus.getDefault().post(UpdateDrawerHeaderEvent())
                    EventBus.getDefault().post(
                        ShowLoginStateEvent(
                            getString(
                                R.string.home_screen_logout_message,
                            ),
                        ),
                    )
                    view?.showErrorWithRetry(ex, null)
                } else {
                    view?.showErrorWithRetry(ex, null)
                }
            }

            is AuthorisationException -> {
                // A message naming an unresolved host is shown as a network error without retry.
                // Any other authorisation error gets a retry.
                if (ex.message!!.contains("Unable to resolve host")) {
                    view?.showError(
                        NetworkConnectionException(
                            dataManager.getContext(),
                        ),
                    )
                } else {
                    view?.showErrorWithRetry(ex, null)
                }
            }

            else -> {
                view?.showErrorWithRetry(ex, null)
            }
        }
    }

    //region: Members the main screen, its tabs and its handlers read
    /** The screen, as the handlers name it. */
    val navigator: MainView2? get() = view

    /** Navigates the app's screen graph (calendar, notes, settings). */
    val screenNavigator: ScreenNavigator get() = navControllerNavigator

    /**
     * The view model's own scope, so work launched through it is cancelled when the view model is
     * cleared.
     */
    val scope get() = viewModelScope

    /**
     * These expose the flows above under the names the screen reads.
     */
    val yearLoadState get() = yearTabRowState
    val moreInfoUiState get() = moreInfoPageFlow
    val discoverUiState get() = discoverPageFlow
    val isDiscoverRefreshing get() = isDiscoverLoadingFlow
    /**
     * The same mutable flag as isDiscoverLoadingFlow, so a writer here changes what
     * isDiscoverRefreshing reports.
     */
    val isRefreshing: MutableStateFlow<Boolean> get() = isDiscoverLoading

    /** Set by the home tab's first composition; the home page data loads from then on. */
    val loadingState = MutableStateFlow(false)

    /** The exit screen that asks for a second back press; also the prompt the exit flow shows. */
    val isReminderPromptShown = MutableStateFlow(false)
    /**
     * showExitScreen and showExitDialogFlow both expose isReminderPromptShown, so clearing either
     * one hides the other as well.
     */
    val showExitScreen = isReminderPromptShown.asStateFlow()
    /** The same flag, as the home tab's [ClosedStateResetAction] reads and clears it. */
    val showExitDialogFlow get() = isReminderPromptShown
    /**
     * Reads the base class's ad state at each access.
     */
    val exitAdState: TriState get() = adState

    /** Set when the user left for the calendar app to add an event. */
    var shouldShowAds = false

    /** Remove-ads can be bought while the store reports it unowned. */
    val removeAdsState: common.YesNo get() = if (purchaseMapFlow.value[removeAdsSku] == true) common.YesNo.NO else common.YesNo.YES

    /** A restore looks for a remove-ads purchase only while none is known. */
    val restoreState: TriState get() = if (purchaseMapFlow.value[removeAdsSku] == true) TriState.NO else TriState.YES

    /**
     * Holds the route string onDestinationChanged last received, starting at the home route.
     */
    private val currentRoute = MutableStateFlow(MainRoute.HomeRoute.route)
    /**
     * Started eagerly, so its value is correct even before anything collects it.
     * showDiscoverSearch is the same flow.
     */
    val showDiscoverInfo = currentRoute.mapLatest { it == MainRoute.DiscoverRoute.route }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)
    val showDiscoverSearch = showDiscoverInfo

    val currentRegion get() = currentRegionFlow

    /** The drawer's user: the Google user of its header, else the account signed in by e-mail. */
    val user = combine(drawerHeaderFlow, dataManager.observeSignedInUser()) { header, profile ->
        (header as? HeaderUiState.Loaded)?.yunoUser ?: profile?.let(::drawerUser)
    }

    /** The drawer's user for an account signed in by e-mail. */
    private fun drawerUser(profile: UserProfile) = YunoUser(profile.id.toString(), profile.name.orEmpty(), email = profile.email)

    /** The header's birthday and age lines are made anew whenever the account's profile changes, for an account signed in by e-mail too. */
    private val headerFollowsProfile = dataManager.observeSignedInUser().onEach { profile ->
        val googleUser = (drawerHeaderState.value as? HeaderUiState.Loaded)?.yunoUser
        // A user already in the header wins over the e-mail account, and updateDrawerUser rebuilds
        // the birthday and age lines for whichever applies.
        updateDrawerUser(googleUser ?: profile?.let(::drawerUser))
        // Without a header user, the lines are built for the e-mail account but the header's user
        // is set back to null. The `user` flow then keeps falling back to the profile instead of a
        // user in the header.
        if (googleUser == null) drawerHeaderState.update { (it as HeaderUiState.Loaded).copy(yunoUser = null) }
    }.launchIn(viewModelScope)

    /**
     * Started eagerly with the signed-out menu. The menu switches whenever `user` changes between
     * null and not null.
     */
    val drawerMenuItems = user.mapLatest { DrawerMenuItem.forUser(it != null) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, DrawerMenuItem.forUser(false))

    /** The chosen region's label, shown in the top bar. */
    val regionLabel = regionLabelState.mapLatest { it.first }
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    /** Whether to show the upcoming notes (the home screen settings allow them and there are some), and the notes. */
    val schedulesState = combine(notesStateFlow, dataManager.getAccountSettingsFlow()) { (_, notes), settings -> Pair<Boolean?, List<CalendarNotes2>?>(settings.showNotesView != false && notes.isNotEmpty(), notes) }
        .stateIn(viewModelScope, SharingStarted.Lazily, Pair(null, null))

    /** Whether to show the upcoming birthdays, and their rows grouped by day. */
    val birthdaysState = flow { UpcomingBirthdaysTransformSuspend(dataManager.observeBirthdays()).invoke(this) }
        .combine(dataManager.getAccountSettingsFlow()) { (_, items), settings -> Pair<Boolean?, List<BirthdayListItem>?>(settings.showBirthdayView != false && items.isNotEmpty(), items) }
        .stateIn(viewModelScope, SharingStarted.Lazily, Pair(null, null))

    /** Whether to show the coming holidays and festivals, and the festivals from today on. */
    val festivalsState = combine(eventsStateFlow, dataManager.observeRegions(), dataManager.getAccountSettingsFlow(), currentRegionFlow) { (_, festDays), regions, settings, region ->
        val context = dataManager.getContext()
        // Keeps festivals that have not passed and that apply to the current region. Each is
        // converted with the session language, the locale and the full region list.
        val items = festDays.filter { !it.hasPassed() && festday.FestDayListHelper.appliesTo(it, region) }
            .map { it.toFestDayItem(context, dataManager.getSessionLanguage(), dataManager.getLocale(), regions) }
        // A null show-setting counts as allowed. The flag is true only when festivals remain after
        // filtering.
        Pair<Boolean?, List<FestDayItem>?>(settings.showFestivalsView != false && items.isNotEmpty(), items)
    }.stateIn(viewModelScope, SharingStarted.Lazily, Pair(null, null))

    /** Whether to show the device calendars' coming events (with calendar permission), and the events. */
    val eventsState = combine(regionLabelState, dataManager.getAccountSettingsFlow()) { (_, result), settings ->
        val events = result.data.orEmpty()
        // While the label result is still loading, the show flag is null rather than false, so the
        // screen can tell unknown from hidden.
        Pair<Boolean?, List<NcCalendarEvent>?>(if (result.status == DataResult.Status.LOADING) null else settings.showPersonalEventsView != false && events.isNotEmpty(), events)
    }.stateIn(viewModelScope, SharingStarted.Lazily, Pair(null, null))

    /**
     * This month for the home tab's grid: the account settings, and the month's title, the
     * weekday labels (layout 2: its column labels) and the cells.
     */
    val calendarMonthState: StateFlow<Pair<AccountSettings, DataResult<Triple<String, List<String>, List<CalendarCellItem>>>>> = combine(
        dataManager.getAccountSettingsFlow(),
        dataManager.getCalendarMonthFlow(
            MutableStateFlow(Calendar.getInstance()[Calendar.YEAR]),
            MutableStateFlow(Calendar.getInstance()[Calendar.MONTH] + 1),
        ),
    ) { settings, month ->
        Pair(settings, homeMonth(settings, month))
    }.stateIn(viewModelScope, SharingStarted.Lazily, Pair(dataManager.getCalendarSettings(), DataResult.loading()))

    /**
     * Turns the month data into a title, seven column labels and the cells. With no data, it
     * passes on loading or the error, depending on the status.
     */
    private fun homeMonth(
        settings: AccountSettings,
        result: DataResult<InteractiveCalendarMonthData>,
    ): DataResult<Triple<String, List<String>, List<CalendarCellItem>>> {
        val month = result.data ?: return if (result.status == DataResult.Status.LOADING) DataResult.loading() else DataResult.error(result.exception)
        val locale = dataManager.getLocale()
        // month.month is 1-based, and Calendar months are 0-based, hence the minus one. The
        // standalone long name is title-cased in the locale and followed by the year.
        val title = Calendar.getInstance().apply { set(month.year, month.month - 1, 1) }
            .getDisplayName(Calendar.MONTH, Calendar.LONG_STANDALONE, locale).orEmpty()
            .replaceFirstChar { it.titlecase(locale) } + " " + month.year
        // calendarFirstDayOfWeek uses Calendar's numbering, 1 for Sunday to 7 for Saturday, and
        // null falls back to Monday.
        val firstDay = settings.calendarFirstDayOfWeek ?: Calendar.MONDAY
        // The formula maps Calendar numbering to java.time's 1 for Monday to 7 for Sunday. With
        // Monday (2), the first label is (2+5+0)%7+1 = 1, Monday. With Sunday (1), it is
        // (1+5+0)%7+1 = 7, Sunday. Each next column moves one day on.
        val weekdays = (0 until 7).map { DayOfWeek.of((firstDay + 5 + it) % 7 + 1).getDisplayName(TextStyle.SHORT, locale) }
        // Style 2 replaces the weekday names with the month's week-number labels.
        return DataResult.success(Triple(title, if (settings.calendarStyle == 2) month.weekNumberLabels else weekdays, month.calendarCellItemList))
    }

    /** The years the years tab pages through, each with its month entries. */
    private fun yearPages(): List<Int> {
        val range = qo0.m(dataManager.getContext())
        // Both bounds are included, so bounds 3 and 5 give 3, 4 and 5. A first bound above the
        // second gives an empty list.
        return (range[0]..range[1]).toList()
    }

    private fun yearTabRow(year: Int): ObdaTiaTabRowUiData {
        val years = yearPages()
        // Each year is labelled with its own digits. A year outside the range, such as the
        // starting 0, selects index 0.
        return ObdaTiaTabRowUiData(years.map { it.toString() to it }, years.indexOf(year).coerceAtLeast(0))
    }

    private fun yearPageContent(year: Int): ObdaTiaPageContentUiData {
        val years = yearPages()
        val locale = dataManager.getLocale()
        // Each year gets twelve entries, one for each month index from 0 to 11.
        return ObdaTiaPageContentUiData(
            years,
            years.map { y -> (0..11).map { MainScreenActionItem(locale, it, y) } },
            years.indexOf(year).coerceAtLeast(0),
        )
    }

    /** Picks a year of the years tab; the first load of the tab only selects this year. */
    fun loadYear(year: Int, first: Boolean) {
        // loadYear runs before currentYear changes, so its same-year check compares against the
        // year shown before this call.
        if (!first) loadYear(year)
        currentYear.value = year
    }

    /**
     * Records the route first, so showDiscoverInfo follows. Then it sets the title and makes a
     * non-forced load of the page. An unknown route only updates the recorded route.
     */
    fun onDestinationChanged(route: String) {
        currentRoute.value = route
        when (route) {
            MainRoute.HomeRoute.route -> updateToolbarTitle(MainRoute.HomeRoute)
            MainRoute.YearsRoute.route -> {
                updateToolbarTitle(MainRoute.YearsRoute)
                displayYearActionPage(false)
            }
            MainRoute.SchedulesRoute.route -> {
                updateToolbarTitle(MainRoute.SchedulesRoute)
                displayMoreInfoPage(false)
            }
            MainRoute.DiscoverRoute.route -> {
                updateToolbarTitle(MainRoute.DiscoverRoute)
                displayDiscoverPage(false)
            }
        }
    }

    fun onDrawerMenuItemSelected(menuItem: DrawerMenuItem) = onDrawerMenuItemClicked(menuItem)

    /** Shows [e] on the screen, when one is attached. */
    fun showError(e: Throwable) = view?.showError(e)

    /** Signs the user out of the app's server (after an authentication error). */
    suspend fun logout() = dataManager.logout()

    /** The data-update prompt was closed: it stays hidden for the life of this view model. */
    fun dismissDataUpdatePrompt() {
        // getShouldShowDataUpdatePrompt checks this flag first, so later refreshes keep the prompt
        // hidden.
        isDataUpdatePromptDismissed = true
        homePageState.update { it.copy(shouldShowDataUpdatePrompt = false) }
    }

    /** Ready flags of the first home page load, raised in order by MonthLabelsCoroutine. */
    val isLoginFlowActive = MutableStateFlow(false)
    val isToolbarTitleReady = MutableStateFlow(false)
    val isDataReady = MutableStateFlow(false)

    /** Reads the account settings the drawer's calendar entries act on. */
    fun accountSettings() {
        // Read synchronously, and replaced on each call.
        accountSettings = dataManager.getCalendarSettings()
    }

    /** Reads the account settings, then runs [then] (the calendar settings step of the notes screen). */
    fun accountSettings(then: () -> Unit) {
        // Settings are read before then runs, so then sees the fresh value.
        accountSettings()
        then()
    }

    /** The display settings the theme picker compares the picked theme with. */
    @JvmField
    val appSettings = ThemeSettings()

    /** The theme in force, by its stored name: "light", "dark", or "default" (follows the system). */
    class ThemeSettings {
        // Only the explicit light and dark modes have their own names. Follow-system and every
        // other night mode map to "default".
        fun getThemeName(): String = when (androidx.appcompat.app.AppCompatDelegate.getDefaultNightMode()) {
            androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO -> "light"
            androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES -> "dark"
            else -> "default"
        }
    }

    /** Runs a navigation step of a screen of the drawer (back from the notes or birthday screen). */
    fun performNavigation(navigation: () -> Unit) = navigation()

    /** Back on the home tab: the exit flow (an ad may come first, then the exit screen). */
    fun onBackPressed() {
        // The exit flow runs in viewModelScope, so leaving the screen cancels it.
        viewModelScope.launch { ExitAttemptCoroutine(this@Main2ViewModel).run() }
    }

    /**
     * Hides the exit screen. The app stays open.
     */
    fun onExitScreenContinueClick() {
        isReminderPromptShown.value = false
    }

    fun onExitScreenSettingsClick() {
        isReminderPromptShown.value = false
        view?.openSettings()
    }

    fun onExitScreenWebsiteClick() {
        // The URL is opened first, and the follow-up coroutine starts after that call returns.
        view?.openUrl(getString(R.string.website_url))
        viewModelScope.launch { WebsiteClickCoroutine(this@Main2ViewModel).run() }
    }

    /** The home page data after the month: prompts of the home page, then the today label. */
    suspend fun loadHomePageSecondaryUiData() {
        // Prompts are computed first, then the today label is set. isFirstDataLoaded turns true
        // last, so a collector that waits for it sees both already in place.
        refreshUiState()
        updateDateLabel()
        homePageState.update { it.copy(isFirstDataLoaded = true) }
    }
    //endregion
}
