/*
 * Builds the home screen from the view model. It registers the lifecycle observer, starts the
 * first data load once, and collects the UI, month, birthday, schedule, festival and event states.
 * It then maps each value, and a small handler object per action, onto HomeCalendarContent. The
 * month state supplies the title, weekday labels, cell list and column count, and each upcoming
 * section arrives as a pair of a show flag and a list. Handlers are rebuilt on each recomposition,
 * except the discover banner handler, which is remembered per onDateSelected.
 */
package app.calendar.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalLifecycleOwner
import app.calendar.datamanager.DataResult
import app.home.sections.HomeCalendarContent
import app.home.sections.QuickAccessItems
import app.home.sections.QuickAccessType
import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings
import com.velrobex.yunocalendar.revamp.ui.main.Main2ViewModel
import com.velrobex.yunocalendar.revamp.ui.main.ObserverDisposableEffect

@Composable
fun MainScreenContent(
    viewModel: Main2ViewModel,
    onBack: () -> Unit,
    onDateSelected: (QuickAccessType) -> Unit,
    isExpanded: Boolean,
    onRetry: () -> Unit,
    subtitle: String?,
    onClose: () -> Unit,
) {
    // The effect is keyed on the lifecycle owner, so it is disposed and run again if a different
    // owner is provided.
    val lifecycleOwner = LocalLifecycleOwner.current
    // Hands the app's language to the data layer once the screen is created (API 33+).
    DisposableEffect(lifecycleOwner, effect = ObserverDisposableEffect(lifecycleOwner, viewModel))
    // rememberSaveable keeps the flag across configuration changes, so a rotation does not start
    // the load a second time.
    val hasLaunched = rememberSaveable { mutableStateOf(false) }
    // Once HomeLaunchEffect sets the flag, the next recomposition drops this branch and the
    // LaunchedEffect leaves composition. The load itself keeps running because it was launched on
    // viewModelScope.
    if (!hasLaunched.value) {
        LaunchedEffect(Unit) { HomeLaunchEffect(viewModel, hasLaunched) }
    }
    // These use collectAsState, so they keep collecting while composed, whatever the lifecycle
    // state, unlike the year screen's lifecycle-aware collection.
    val uiState by viewModel.uiStateFlow.collectAsState()
    val convertedDate by viewModel.calendarMonthState.collectAsState()
    val birthdaysState by viewModel.birthdaysState.collectAsState()
    val schedulesState by viewModel.schedulesState.collectAsState()
    val festivalsState by viewModel.festivalsState.collectAsState()
    val eventsState by viewModel.eventsState.collectAsState()

    val dayOfWeekRow = convertedDate.second.data
    // This falls back to 7 when the list is missing or empty. For example, a second list of size 5
    // gives 5, and null or size 0 gives 7.
    val safeInteger = dayOfWeekRow?.second?.size?.takeIf { it != 0 } ?: 7
    // Each local from here on is either a flag or text read from uiState, or a handler built
    // around the view model. Check the argument it is passed as in the HomeCalendarContent call to
    // see its role.
    val promptState = uiState.shouldShowAppUpdatePrompt
    val onAcceptLayout = MainScreenActionEight(viewModel)
    val onSelect = MainScreenResetState(viewModel)
    val eventCallback = MainScreenRefreshNetwork(viewModel)
    val itemClick = ShowLoadingState(viewModel)
    val onGallery = uiState.shouldShowDataUpdatePrompt
    val onEdit = DismissReferralPrompt(viewModel)
    val onChange = uiState.shouldShowReferralPrompt
    val onSave = uiState.referralPromptText
    val onDelete = LoadDataAction(viewModel)
    val onToggle = ShowDialogs(viewModel)
    val selectionChange = uiState.shouldShowNotificationPermissionPrompt
    val localActiveState = RefreshView(viewModel)
    val state = OnStartupAction(viewModel)
    val moveItem = MarkReminderAsked(viewModel)
    val hasExitStarted = uiState.shouldShowSetupReminderPrompt
    val onPhotoAction = LoadGalleryItem(viewModel)
    val hasChanges = uiState.shouldShowRamadanScheduleBanner
    // Remembered so the same handler survives recomposition until onDateSelected changes; it is
    // passed as the discover banner click.
    val openDatePicker = remember(onDateSelected) { NavigateToDiscover(onDateSelected) }
    val historyState = uiState.isFirstDataLoaded
    // onRetry is passed on unchanged as the expandDrawer callback.
    val handleBack = onRetry
    // Quick access items are built once per mode and cached
    val quickAccessList = if (!isExpanded) {
        // In the narrow layout, allItems is filled with defaultItems(true) on first use. It is
        // stored on QuickAccessItems rather than in composition state, so it outlives this
        // composable.
        val instance = QuickAccessItems.allItems
        val items = instance ?: QuickAccessItems.defaultItems(!isExpanded).also { QuickAccessItems.allItems = it }
        items
    } else {
        // In the expanded layout, cachedItems is filled with defaultItems(false) on first use.
        // Later calls reuse it even if defaultItems would now return something else.
        val cachedValue = QuickAccessItems.cachedItems
        val items = cachedValue ?: QuickAccessItems.defaultItems(!isExpanded).also {
            QuickAccessItems.cachedItems = it
        }
        items
    }

    // The month data is a triple whose second part is the weekday label list and whose third is
    // the cell list. A null data gives empty lists for both instead of failing.
    val dayListRow = convertedDate.second.data
    val onActionSelected = dayListRow?.second ?: emptyList()
    val onDateChangedCallback = CalendarCellClickHandler(viewModel)
    val obdaTiaFlow = convertedDate.second.data
    val columnRows = obdaTiaFlow?.third ?: emptyList()
    // convertedDate.first must be an AccountSettings; the cast throws a ClassCastException for any
    // other value, including null.
    val dialogState = convertedDate.first as AccountSettings
    val accountSettingsState = uiState.todayLabelText
    val upcomingState = SelectTodayHandler(viewModel)
    val moreInfoState = convertedDate.second.data
    // The title is built from the month data's first part, which must be a String or null. For
    // detail "X" and subtitle "Y" it gives "X (Y)", for a blank subtitle just "X". A blank detail
    // gives "" even when a subtitle exists, and null data gives "".
    val scrollHandler = (moreInfoState?.first as String?)?.let { detail ->
        when {
            detail.isBlank() -> ""
            subtitle.isNullOrBlank() -> detail
            else -> "$detail ($subtitle)"
        }
    } ?: ""
    // The pair holds the previous and next month button texts, in that order.
    val tabPathState = uiState.prevNextButtonTextPair
    val eventValidForSubmission = tabPathState.first
    val settingViewModel = tabPathState.second
    val onLatestChange = RefreshDataHandler(viewModel)
    val screenState = ReloadHandler(viewModel)
    val checkAppWidgetPermissions = SelectCurrentMonthHandler(viewModel)
    val eventSubmitted = uiState.shouldShowGenericPrintBanner
    val forceRefresh = uiState.shouldShowDiscoverBanner

    // Each upcoming section is a pair of a nullable show flag and a nullable list. Null lists
    // become empty through orEmpty when passed on, while null flags pass through as null.
    val callbackCaller = birthdaysState.first as Boolean?
    val onComposingEnded = birthdaysState.second
    val onSettingsOpened = NotesUpdateHandler(viewModel)
    val onCommentSubmitted = ReloadYearHandler(viewModel)
    val filterError = schedulesState.first as Boolean?
    val useFilterToggle = schedulesState.second
    val persistentSettings = MainScreenBirthdayItemClick(viewModel)
    val onTopicSelect = MainScreenActionTwo(viewModel)
    val topicTipHandler = festivalsState.first as Boolean?
    val hasOverlayPermission = festivalsState.second
    val onFestivalItemClick = MainScreenCalendarEventClick(viewModel)
    val festivalItemClick = MainScreenActionThree(viewModel)
    val onEventDateChange = uiState.shouldShowRamadanPrintBanner
    val addGroupDialog = MainScreenActionFive(viewModel)
    val hasFestInfoPanel = MainScreenActionSix(viewModel)
    val topicToggleHandler = eventsState.first as Boolean?
    val reloadTopics = eventsState.second
    val deleteEvent = MainScreenFestDayClick(viewModel)
    val updateDecorView = MainScreenActionSeven(viewModel)
    val onCountdownSelect = uiState.languageCode
    val topicCleanupHandler = uiState.locale
    // MainScreenLoadOnce receives onClose as well as the view model; it is passed as the month
    // launched-effect callback.
    val showTabCard = MainScreenLoadOnce(onClose, viewModel)

    // onBack serves both print banner clicks. The country and audience flavors are fixed strings
    // here, not values read from state.
    HomeCalendarContent(
        showAppUpdateDialog = promptState,
        onAppUpdateClick = onAcceptLayout,
        onAppUpdateDismiss = onSelect,
        showUpdateCalendarDataDialog = onGallery,
        onUpdateCalendarDataClick = eventCallback,
        onUpdateCalendarDataDismiss = itemClick,
        showReferralPrompt = onChange,
        referralLearnMore = onSave,
        onReferralPromptClick = onDelete,
        onReferralPromptDismiss = onEdit,
        showNotificationPermission = selectionChange,
        onRequestNotificationPermissionClick = onToggle,
        onRequestNotificationPermissionDismiss = localActiveState,
        showSetupReminder = hasExitStarted,
        onSetupReminderClick = state,
        onSetupReminderDismiss = moveItem,
        showRamadanScheduleBanner = hasChanges,
        onRamadanScheduleBannerClick = onPhotoAction,
        showRamadanPrintBanner = onEventDateChange,
        onRamadanPrintBannerClick = onBack,
        showDiscoverBanner = forceRefresh,
        onDiscoverBannerClick = openDatePicker,
        showGenericPrintBanner = eventSubmitted,
        onGenericPrintBannerClick = onBack,
        homePageQuickAccessList = quickAccessList,
        onQuickAccessClick = onDateSelected,
        calendarCellItemList = columnRows,
        onCalendarCellClick = onDateChangedCallback,
        calendarCellItemRowSize = safeInteger,
        chineseDayLabels = onActionSelected,
        accountSettings = dialogState,
        todayLabel = accountSettingsState,
        onTodayClick = upcomingState,
        calendarMonthTitle = scrollHandler,
        previousMonthTitle = eventValidForSubmission,
        nextMonthTitle = settingViewModel,
        onPrevMonthButtonClick = onLatestChange,
        onNextMonthButtonClick = screenState,
        onViewCalendarClick = checkAppWidgetPermissions,
        showUpcomingNotes = filterError,
        upcomingNotes = useFilterToggle.orEmpty(),
        onNotesClick = onSettingsOpened,
        onViewAllNotesClick = updateDecorView,
        showUpcomingBirthdays = callbackCaller,
        upcomingBirthdays = onComposingEnded.orEmpty(),
        onBirthdayClick = persistentSettings,
        onViewAllBirthdaysClick = onCommentSubmitted,
        showUpcomingEvents = topicToggleHandler,
        upcomingEvents = reloadTopics.orEmpty(),
        onEventClick = onFestivalItemClick,
        onEventSourceSettingsClick = festivalItemClick,
        onViewAllEventsClick = hasFestInfoPanel,
        hasCalendarPermission = uiState.hasCalendarPermission,
        onRequestCalendarPermissionClick = onTopicSelect,
        showUpcomingFestivals = topicTipHandler,
        upcomingFestivals = hasOverlayPermission.orEmpty(),
        onFestivalClick = deleteEvent,
        onViewAllFestivalsClick = addGroupDialog,
        countryFlavor = "france",
        targetAudienceFlavor = "general",
        languageCode = onCountdownSelect,
        locale = topicCleanupHandler,
        isWideScreen = isExpanded,
        onCalendarMonthLaunchedEffect = showTabCard,
        expandDrawer = handleBack,
    )
}
