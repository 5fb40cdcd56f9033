/*
 * Builds the interactive calendar screen in Jetpack Compose. InteractiveScreen collects five state
 * flows from the Hilt-provided Interactive2ViewModel and draws a Scaffold with ToolbarContent as
 * its top bar and TabRowWithContent as its body; TabRowWithContent stacks the tab row above
 * InteractiveContent. InteractiveContent picks a layout from the CalendarUiState subtype: an
 * error, a placeholder, the month calendar with MonthSwitcher, the SolnoLix year view, or a region
 * selector. User actions go back as callbacks, mostly method references to the view model, so the
 * screen changes only when the model's flows emit. Cell detail, action, info and zodiac dialogs
 * are drawn after the Scaffold inside AppTheme, and the back handler reads the same dialog state
 * as the cell detail overlay.
 */
package com.velrobex.yunocalendar.revamp.ui.interactivescreens

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ContentAlpha
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import calendar.cell.AutoSizeText
import calendar.cell.FontSizeRange as AutoSizeTextStyle
import com.velrobex.calendar2u.data.model.CalendarCellItem
import com.velrobex.calendardatamodel.model.CalMonth
import com.velrobex.calendardatamodel.model.solnolix.SolnoLix
import com.velrobex.calendardatamodel.model.solnolix.SolnoLixDay
import com.velrobex.calendardatamodel.model.solnolix.SolnoLixMonth
import com.velrobex.calendardatamodel.model.zodiac.ChineseZodiac
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.model.Region
import com.velrobex.yunocalendar.revamp.ui.solnolix.regionSelector as RegionSelector
import com.velrobex.yunocalendar.revamp.ui.main.Main2View
import dialogs.ActionDialog
import dialogs.InfoDialog
import events.BirthdayUi
import events.CalendarEventUi
import eventlist.CalendarList as EventList
import eventlist.CalendarListItem as EventUiModel
import interactivemodel.InteractiveSlots
import app.interactive.flow.ZoomLevel
import java.util.Locale
import solnolix.SolnoLixYearView
import monthview.CalendarMonthGrid
import monthview.CalendarMonthTitle
import scaling.ZoomScale
import app.ui.feedback.CenteredContent
import app.ui.feedback.ErrorMessage
import theme.AppTheme
import theme.isLight
import theme.toolbarColor
import theme.toolbarContentColor
import app.ui.banner.GradientOffset
import app.ui.zodiac.ZodiacCard
import app.ui.zodiac.ZodiacComposables
import uikit.NavigationButton
import uiutil.SwipeDirection
import uikit.swipeGesture
import units.dpToSp
import celldetails.Show as ZodiacDialog
import com.velrobex.yunocalendar.revamp.ui.interactivescreens.InteractiveState as ZodiacDialogUiState
import com.velrobex.yunocalendar.revamp.ui.interactivescreens.LoadState as InteractiveState
import zoom.zoomable

/**
 * Chooses the whole body from the runtime subtype of uiState. Every drawn branch adds
 * swipeGesture(onSwipe), so a horizontal swipe reaches the model in each state, including error
 * and loading. Any subtype not listed falls into the empty else branch and draws nothing.
 * isContentVisible is used only to pass on to CalendarView.
 */
@Composable
internal fun InteractiveContent(
    uiState: CalendarUiState,
    zoomValue: () -> Float,
    onSwipe: (SwipeDirection) -> Unit,
    onCalendarMonthTitleClick: (CalMonth) -> Unit,
    onCalendarCellClick: (CalendarCellItem, Int) -> Unit,
    onYunoEventClick: (EventUiModel) -> Unit,
    onRefreshClick: () -> Unit,
    onSolnoLixMonthClick: (SolnoLixMonth) -> Unit,
    onSolnoLixClick: (SolnoLixMonth, SolnoLix) -> Unit,
    onSolnoLixDayClick: (SolnoLixMonth, SolnoLix, SolnoLixDay) -> Unit,
    onRegionSelected: (Region) -> Unit,
    onZodiacClick: (ChineseZodiac) -> Unit,
    onReloadZodiacClick: () -> Unit,
    onNavigateCalendarClick: (Int, Int) -> Unit,
    isContentVisible: Boolean = false,
) {
    when (uiState) {
        is CalendarUiState.CalendarErrorState -> {
            // Fills only the width, so the message keeps its own height; the swipe area is just
            // the message's bounds.
            ErrorMessage(
                modifier = Modifier.fillMaxWidth().swipeGesture(onSwipe),
                message = uiState.message,
            )
        }

        is CalendarUiState.CalendarInitialState -> {
            // Fills the whole screen so a swipe anywhere is caught while the first state is still
            // loading.
            CenteredContent(
                modifier = Modifier.fillMaxSize().swipeGesture(onSwipe),
            )
        }

        is CalendarUiState.CalendarMonthState -> {
            // BottomCenter alignment with a full-size Column means MonthSwitcher is laid over the
            // bottom of the calendar, not below it; it is declared second so it draws on top.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.BottomCenter,
            ) {
                // Modifier order matters: swipe and zoom act on the full column, and the 4dp
                // padding is applied inside them. zoomable gets the same zoom level that
                // CalendarView compares with ZoomLevel.DISABLED, plus a ZoomScale built from that
                // level's scale, and an empty trailing lambda.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .swipeGesture(onSwipe)
                        .zoomable(uiState.zoomState, ZoomScale(uiState.zoomState.scale)) {}
                        .padding(horizontal = 4.dp)
                ) {
                    // CalendarView gets the same onNavigateCalendarClick that MonthSwitcher gets,
                    // so both reach the same model method.
                    CalendarView(
                        uiState = uiState,
                        zoomValue = zoomValue,
                        onCalendarMonthTitleClick = onCalendarMonthTitleClick,
                        onCalendarCellClick = onCalendarCellClick,
                        onYunoEventClick = onYunoEventClick,
                        onRefreshClick = onRefreshClick,
                        onZodiacClick = onZodiacClick,
                        onReloadZodiacClick = onReloadZodiacClick,
                        onNavigateCalendarClick = onNavigateCalendarClick,
                        isContentVisible = isContentVisible,
                    )
                }

                // All month switcher values come from uiState.monthNavigation; the two visibility
                // flags drive the slide animations inside MonthSwitcher.
                MonthSwitcher(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(horizontal = 8.dp, vertical = 8.dp),
                    year = uiState.monthNavigation.year,
                    month = uiState.monthNavigation.month,
                    isNavigateLeftButtonVisible = uiState.monthNavigation.isPreviousVisible,
                    isNavigateRightButtonVisible = uiState.monthNavigation.isNextVisible,
                    navigateLeftButtonText = uiState.monthNavigation.previousText,
                    navigateRightButtonText = uiState.monthNavigation.nextText,
                    onNavigate = onNavigateCalendarClick,
                )
            }
        }

        is CalendarUiState.SolnoLixState -> {
            // The offset is remembered once and never reassigned here. Brush.linearGradient treats
            // Offset.Infinite as the far corner of the drawn area, so the gradient always runs
            // diagonally from top-left to bottom-right at any size.
            val gradientOffset = remember {
                mutableStateOf(GradientOffset(Offset.Zero, Offset.Infinite))
            }

            // A light scheme uses the primary colors; a dark scheme uses the two translucent
            // grays. Both colors are read on each composition, so a theme switch changes the
            // gradient right away.
            val startColor = if (MaterialTheme.colorScheme.isLight()) {
                colorResource(R.color.colorPrimary)
            } else {
                colorResource(R.color.colorStartGradientTranslucentGray)
            }
            val endColor = if (MaterialTheme.colorScheme.isLight()) {
                colorResource(R.color.light_primary_color)
            } else {
                colorResource(R.color.colorEndGradientTranslucentGray)
            }

            // Start and end are read from the remembered offset state, so a write to
            // gradientOffset would recompose with a new gradient.
            val brush = Brush.linearGradient(
                colors = listOf(startColor, endColor),
                start = gradientOffset.value.start,
                end = gradientOffset.value.end,
            )

            // background comes before verticalScroll, so the gradient fills the fixed viewport and
            // does not scroll with the months; the 16dp padding comes after zoomable and sits
            // inside the scrolled content. If solnoLixYear is null, the ?: return leaves
            // InteractiveContent before SolnoLixYearView is called, so nothing is drawn for this
            // state.
            SolnoLixYearView(
                Modifier
                    .fillMaxSize()
                    .background(brush)
                    .verticalScroll(rememberScrollState())
                    .swipeGesture(onSwipe)
                    .zoomable(uiState.zoomState, ZoomScale(uiState.zoomState.scale)) {}
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                uiState.data.solnoLixYear ?: return,
                uiState.data.regionName,
                true,
                {
                    // Header slot for the year view: one centered row holding the year title.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(horizontal = 4.dp, vertical = 8.dp),
                        horizontalArrangement = Arrangement.Center,
                    ) {
                        // The title is read again with a safe call and orEmpty, so it can never be
                        // null here. It stays white in both themes because it sits on the
                        // gradient, not on the theme surface.
                        Text(
                            text = uiState.data.solnoLixYear?.title.orEmpty(),
                            color = Color.White,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.headlineMedium,
                        )
                    }
                },
                InteractiveSlots.solnoLixFooter,
                onSolnoLixMonthClick,
                onSolnoLixClick,
                onSolnoLixDayClick,
            )
        }

        is CalendarUiState.RegionSelectionState -> {
            // The current Android context is read from the composition and handed to the region
            // selector as a plain argument.
            val context = LocalContext.current
            // RegionSelector is the imported regionSelector under an alias. The list scrolls
            // vertically and the swipe gesture is still attached, so swiping works on this screen
            // as on the others.
            RegionSelector(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .verticalScroll(rememberScrollState())
                    .swipeGesture(onSwipe),
                regions = uiState.regionList,
                context = context,
                onRegionSelected = onRegionSelected,
            )
        }

        else -> {}
    }
}

/**
 * Draws the tab strip from its own state flow, apart from the content below. Error shows a fixed
 * string, the initial state shows a spinner, and success draws a ScrollableTabRow; any other
 * subtype draws nothing. The two loader callbacks are only passed into the per-tab click handlers.
 */
@Composable
internal fun TabRowContent(
    tabRowUiState: ScrollableTabRowUiState,
    loadCalendar: (Int, Int, Boolean) -> Unit,
    loadSolnoLix: (Int, Boolean) -> Unit,
) {

    when (tabRowUiState) {
        is ScrollableTabRowUiState.Error -> {
            // A plain text message only; this branch offers no retry.
            Text(text = stringResource(R.string.error_occurred))
        }

        is ScrollableTabRowUiState.ScrollableTabRowInitial -> {
            // The spinner sits in an unsized Row, so it takes only its own width.
            Row(horizontalArrangement = Arrangement.Center) {
                CircularProgressIndicator()
            }
        }

        is ScrollableTabRowUiState.Success -> {
            // selectedIndex is used both as the selected tab and as the index into tabPositions
            // for the indicator. It must fall within actionItems, or tabPositions[selectedIndex]
            // throws; with three items only 0, 1 or 2 works.
            ScrollableTabRow(
                selectedTabIndex = tabRowUiState.data.selectedIndex,
                containerColor = toolbarColor(),
                contentColor = toolbarContentColor(),
                indicator = { tabPositions ->
                    TabRowDefaults.Indicator(
                        modifier = Modifier.tabIndicatorOffset(tabPositions[tabRowUiState.data.selectedIndex]),
                        color = colorResource(R.color.light_primary_color),
                    )
                },
            ) {
                // One Tab per action item, selected when its index equals selectedIndex.
                // Unselected tabs use the toolbar content color at ContentAlpha.medium, so for
                // example two of three tabs are dimmed. Each click handler is a TabClick built
                // from the item and both loaders.
                tabRowUiState.data.actionItems.forEachIndexed { index, item ->
                    Tab(
                        selected = tabRowUiState.data.selectedIndex == index,
                        onClick = TabClick(item, loadCalendar, loadSolnoLix),
                        text = {
                            Text(text = item.title)
                        },
                        selectedContentColor = toolbarContentColor(),
                        unselectedContentColor = toolbarContentColor().copy(alpha = ContentAlpha.medium),
                    )
                }
            }
        }

        else -> {}
    }
}

/**
 * Public entry that stacks the tab strip above the interactive content and passes the matching
 * callbacks down to each one.
 */
@Composable
fun TabRowWithContent(
    tabRowUiState: ScrollableTabRowUiState,
    contentUiState: CalendarUiState,
    zoomValue: () -> Float,
    onTabSelected: (Int) -> Unit,
    onSwipe: (SwipeDirection) -> Unit,
    loadCalendar: (Int, Int, Boolean) -> Unit,
    loadSolnoLix: (Int, Boolean) -> Unit,
    onCalendarMonthTitleClick: (CalMonth) -> Unit,
    onCalendarCellClick: (CalendarCellItem, Int) -> Unit,
    onCalendarCellDetailDialogDismiss: () -> Unit,
    onYunoEventClick: (EventUiModel) -> Unit,
    onRefreshClick: () -> Unit,
    onSolnoLixMonthClick: (SolnoLixMonth) -> Unit,
    onSolnoLixClick: (SolnoLixMonth, SolnoLix) -> Unit,
    onSolnoLixDayClick: (SolnoLixMonth, SolnoLix, SolnoLixDay) -> Unit,
    onRegionSelected: (Region) -> Unit,
    onZodiacClick: (ChineseZodiac) -> Unit,
    onReloadZodiacClick: () -> Unit,
    onNavigateCalendarClick: (Int, Int) -> Unit = { _, _ -> },
    isContentVisible: Boolean = false,
) {
    // The Column measures the tab row first, so the full-size content below gets only the height
    // left after the strip.
    Column(modifier = Modifier.fillMaxSize()) {
        // Receives only the tab state and the two loaders; it needs no other callback.
        TabRowContent(
            tabRowUiState = tabRowUiState,
            loadCalendar = loadCalendar,
            loadSolnoLix = loadSolnoLix,
        )

        InteractiveContent(
            uiState = contentUiState,
            zoomValue = zoomValue,
            onSwipe = onSwipe,
            onCalendarMonthTitleClick = onCalendarMonthTitleClick,
            onCalendarCellClick = onCalendarCellClick,
            onYunoEventClick = onYunoEventClick,
            onRefreshClick = onRefreshClick,
            onSolnoLixMonthClick = onSolnoLixMonthClick,
            onSolnoLixClick = onSolnoLixClick,
            onSolnoLixDayClick = onSolnoLixDayClick,
            onRegionSelected = onRegionSelected,
            onZodiacClick = onZodiacClick,
            onReloadZodiacClick = onReloadZodiacClick,
            onNavigateCalendarClick = onNavigateCalendarClick,
            isContentVisible = isContentVisible,
        )
    }
}

/**
 * Screen root. It links the passed mainView into the view model, collects every UI state with
 * lifecycle awareness, routes back presses, and draws the Scaffold followed by the dialog
 * overlays. Clicks that leave the screen (reminders, birthdays, almanac, events, flights,
 * permissions, region text, back) go to the caller's lambdas; all other actions go to the model.
 */
@Composable
fun InteractiveScreen(
    isReminderSettingsClick: Boolean,
    onReminderSettingsClick: () -> Unit,
    onBirthdayClick: (BirthdayUi) -> Unit,
    onAlmanacClick: (String?) -> Unit,
    onEventClick: (CalendarEventUi) -> Unit,
    onFindFlightClick: (String) -> Unit,
    onAddCalendarEventClick: (String) -> Unit,
    onRequestCalendarPermissionClick: () -> Unit,
    onRegionTextClicked: (Region) -> Unit,
    onBackClick: () -> Unit,
    model: Interactive2ViewModel = hiltViewModel(),
    mainView: Main2View,
) {

    // The key true never changes, so this runs once while the screen stays in composition; a
    // different mainView passed on a later recomposition is not copied into the model.
    LaunchedEffect(true) {
        model.mainView = mainView
    }

    // The toolbar back icon calls this dispatcher, not onBackClick directly. Because of that the
    // press goes through the BackHandler below, and toolbar back and system back behave the same
    // way: an open cell detail closes first.
    val dispatcher = LocalOnBackPressedDispatcherOwner.current!!.onBackPressedDispatcher

    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. Each
    // result is a State read through .value where it is used, so only the readers recompose on a
    // change.
    val toolbarUiState = model.toolbarUiState.collectAsStateWithLifecycle()
    val tabRowUiState = model.tabRowUiState.collectAsStateWithLifecycle()
    val contentUiState = model.contentUiState.collectAsStateWithLifecycle()
    val dialogUiState = model.dialogUiState.collectAsStateWithLifecycle()
    val zodiacDialogUiState = model.zodiacDialogUiState.collectAsStateWithLifecycle()

    // An open cell detail is closed first; otherwise back leaves the screen
    BackHandler {
        // toDialogState reads the State at the moment of the press, so the check uses the current
        // dialog value, not the value from the last composition.
        if (toDialogState(dialogUiState).cellDetail != null) {
            model.onCalendarCellDetailDialogDismiss()
        } else {
            onBackClick()
        }
    }

    // The zoom value is held in remembered state and handed down as a lambda, so readers pull the
    // current value only when they run.
    val zoomValue = remember { mutableStateOf(1.0f) }

    // Scaffold and every dialog share one AppTheme, so the overlays use the same color scheme as
    // the screen.
    AppTheme {
        // paddingValues from the Scaffold keep the tab row and content below the top bar.
        Scaffold(
            topBar = {
                ToolbarContent(
                    uiState = toolbarUiState.value,
                    onToolbarTitleClick = model::onToolbarTitleClick,
                    onBackClick = { dispatcher.onBackPressed() },
                    onZoomInIconClick = model::onZoomInIconClick,
                    onZoomOutIconClick = model::onZoomOutIconClick,
                    onCalendarMonthIconClick = model::onCalendarMonthIconClick,
                    onNotesIconClick = model::onNotesIconClick,
                    onRegionLabelClick = onRegionTextClicked,
                )
            },
            content = { paddingValues ->
                Box(modifier = Modifier.padding(paddingValues)) {
                    // isContentVisible gets the same isReminderSettingsClick flag that the cell
                    // detail view receives; in CalendarView that flag moves the event list into a
                    // side column.
                    TabRowWithContent(
                        tabRowUiState = tabRowUiState.value,
                        contentUiState = contentUiState.value,
                        zoomValue = { zoomValue.value },
                        onTabSelected = model::onTabSelected,
                        onSwipe = model::onSwipe,
                        loadCalendar = model::loadCalendar,
                        loadSolnoLix = model::loadSolnoLix,
                        onCalendarMonthTitleClick = model::onCalendarMonthTitleClick,
                        onCalendarCellClick = model::onCalendarCellClick,
                        onCalendarCellDetailDialogDismiss = model::onCalendarCellDetailDialogDismiss,
                        onYunoEventClick = model::onYunoEventClick,
                        onRefreshClick = model::onRefreshClick,
                        onSolnoLixMonthClick = model::onSolnoLixMonthClick,
                        onSolnoLixClick = model::onSolnoLixClick,
                        onSolnoLixDayClick = model::onSolnoLixDayClick,
                        onRegionSelected = model::onRegionSelected,
                        onZodiacClick = model::onZodiacClick,
                        onReloadZodiacClick = model::onReloadZodiacClick,
                        onNavigateCalendarClick = model::onNavigateCalendarClick,
                        isContentVisible = isReminderSettingsClick,
                    )
                }
            },
        )

        // cellDetail is read again inside the block. While the overlay animates out, the state is
        // already null, so CalendarCellDetailView must accept a null cellDetail during the exit.
        AnimatedVisibility(visible = toDialogState(dialogUiState).cellDetail != null) {
            CalendarCellDetailView(
                cellDetail = toDialogState(dialogUiState).cellDetail,
                isReminderSettingsClick = isReminderSettingsClick,
                onReminderSettingsClick = onReminderSettingsClick,
                onBirthdayClick = onBirthdayClick,
                onAlmanacClick = onAlmanacClick,
                onEventClick = onEventClick,
                onFindFlightClick = onFindFlightClick,
                onAddCalendarEventClick = onAddCalendarEventClick,
                onRequestCalendarPermissionClick = onRequestCalendarPermissionClick,
                onDismiss = model::onCalendarCellDetailDialogDismiss,
                model = model,
            )
        }

        // Shown for any action dialog state other than Hidden; confirm, dismiss and cancel
        // handlers are each built from the model.
        if (toDialogState(dialogUiState).actionDialogUiState != ActionDialogUiState.Hidden) {
            ActionDialog(
                toDialogState(dialogUiState).actionDialogUiState,
                ActionDialogConfirm(model),
                ActionDialogDismiss(model),
                ActionDialogCancel(model),
            )
        }

        // Same rule as the action dialog: any state other than Hidden shows it, with handlers
        // built from the model.
        if (toDialogState(dialogUiState).infoDialogUiState != InfoDialogUiState.Hidden) {
            InfoDialog(
                toDialogState(dialogUiState).infoDialogUiState,
                InfoDialogConfirm(model),
                InfoDialogDismiss(model),
                InfoDialogCancel(model),
            )
        }

        // ZodiacDialogUiState is an import alias; only its Shown subtype opens the dialog. The
        // three casts read the same collected value, and ZodiacDialog is the aliased Show
        // composable.
        if (zodiacDialogUiState.value is ZodiacDialogUiState.Shown) {
            ZodiacDialog(
                (zodiacDialogUiState.value as ZodiacDialogUiState.Shown).zodiac,
                (zodiacDialogUiState.value as ZodiacDialogUiState.Shown).zodiacText,
                (zodiacDialogUiState.value as ZodiacDialogUiState.Shown).details,
                ZodiacDialogDismiss(model),
            )
        }
    }
}

@Composable
fun CalendarView(
    uiState: CalendarUiState.CalendarMonthState,
    zoomValue: () -> Float,
    onCalendarMonthTitleClick: (CalMonth) -> Unit,
    onCalendarCellClick: (CalendarCellItem, Int) -> Unit,
    onYunoEventClick: (EventUiModel) -> Unit,
    onRefreshClick: () -> Unit,
    onZodiacClick: (ChineseZodiac) -> Unit,
    onReloadZodiacClick: () -> Unit,
    onNavigateCalendarClick: (Int, Int) -> Unit = { _, _ -> },
    isContentVisible: Boolean = false,
) {

    Row(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .weight(2f)
                .fillMaxHeight()
                .verticalScroll(rememberScrollState())
        ) {
            // 2dp gaps above and below the month title.
            Spacer(modifier = Modifier.height(2.dp))
            // A tap on the title sends its month through onCalendarMonthTitleClick.
            CalendarMonthTitle(uiState.monthTitle, onCalendarMonthTitleClick)
            Spacer(modifier = Modifier.height(2.dp))

            // Only a style value of exactly 2 sets isStyle2; every other value, including 0 and 1,
            // gives false.
            val calendarStyle = uiState.data.accountSettings.calendarStyle

            val isStyle2 = calendarStyle == 2

            // Arguments are positional, so their order must match CalendarMonthGrid's parameters.
            // Some are derived here: the day-of-week background flag is true for any theme value
            // except 1, and the Chinese and Korean label settings are merged with OR, so either
            // one turns that label on. The two string literals are passed as they are.
            CalendarMonthGrid(
                isStyle2,
                uiState.data.calendarCells,
                onCalendarCellClick,
                uiState.data.month,
                uiState.data.dayOfWeekLabels,
                uiState.data.accountSettings.calendarDayOfWeekRedTint,
                uiState.data.accountSettings.calendarDayOfWeekBgTheme != 1,
                uiState.data.accountSettings.enableCalendarChineseDateLabel ||
                    uiState.data.accountSettings.enableKoreanDateLabel,
                uiState.data.accountSettings.enableCalendarHijriDateLabel,
                uiState.data.accountSettings.enableCalendarJawaDateLabel,
                uiState.data.accountSettings.enableHindiDateLabel,
                uiState.data.accountSettings.enableTamilDateLabel,
                uiState.data.dateLabel,
                "france",
                "general",
                uiState.data.accountSettings.enableCalendarHorseRaceIcon,
                uiState.data.accountSettings.enableCalendarFestivalImage,
                uiState.data.accountSettings.enableCalendarSchoolHolidayHighlight,
            )

            Spacer(modifier = Modifier.height(0.5.dp))

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(end = 2.dp, bottom = 2.dp),
                horizontalArrangement = Arrangement.End,
            ) {
                Text(
                    text = uiState.data.copyrightText.asString(),
                    color = Color.White,
                    fontSize = dpToSp(dimensionResource(R.dimen.copyright)),
                )
            }

            // The month's zodiacs load on a tap; each card opens its dialog.
            if (uiState.data.holidays.isEmpty()) {
                // An empty holidays list is the only case that shows the load button, so if a
                // reload leaves the list empty, the button stays in place.
                TextButton(onClick = onReloadZodiacClick, modifier = Modifier.fillMaxWidth(), content = ZodiacComposables.loadButtonContent)
            } else {
                // Each card takes weight 1f, so the row width is shared equally; with four entries
                // each card gets a quarter.
                Row(modifier = Modifier.fillMaxWidth()) {
                    uiState.data.holidays.forEach {
                        // Each card also gets the data's language code and its pigFree flag as
                        // alternatePig.
                        ZodiacCard(modifier = Modifier.weight(1f), zodiac = it, language = uiState.data.languageCode, alternatePig = uiState.data.pigFree, onZodiacClick = onZodiacClick)
                    }
                }
            }

            // This condition and the side-list condition below differ only in isContentVisible, so
            // the list is drawn at most once, and not at all when zoom is not DISABLED.
            if (!isContentVisible && uiState.zoomState == ZoomLevel.DISABLED) {
                YunoEventList(
                    yunoEventListMap = uiState.yunoEventListMap,
                    locale = uiState.locale,
                    onClick = onYunoEventClick,
                )
            }
        }

        // The event list moves beside the calendar when the content is visible
        if (isContentVisible && uiState.zoomState == ZoomLevel.DISABLED) {
            // Weight 1f against the column's 2f gives the list one third of the row width and the
            // calendar two thirds. The list has its own scroll state, so it scrolls apart from the
            // calendar.
            YunoEventList(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .verticalScroll(rememberScrollState()),
                yunoEventListMap = uiState.yunoEventListMap,
                locale = uiState.locale,
                onClick = onYunoEventClick,
            )
        }
    }
}

/**
 * Previous and next buttons at the two ends of a row. Each shows or hides with a horizontal slide
 * set by its visibility flag. Each click handler is built from month, year and onNavigate, and it
 * is remembered with those three as keys, so a new handler is made only when one of them changes.
 */
@Composable
internal fun MonthSwitcher(
    modifier: Modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .padding(horizontal = 4.dp, vertical = 2.dp),
    year: Int,
    month: Int,
    isNavigateLeftButtonVisible: Boolean = true,
    isNavigateRightButtonVisible: Boolean = true,
    navigateLeftButtonText: String = "",
    navigateRightButtonText: String = "",
    onNavigate: (Int, Int) -> Unit = { _, _ -> },
) {

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // -it offsets the button by its own full width to the left, so it slides in from the left
        // edge and exits the same way.
        AnimatedVisibility(
            visible = isNavigateLeftButtonVisible,
            enter = slideInHorizontally { -it },
            exit = slideOutHorizontally { -it },
        ) {
            // The content description is fixed English text, not a string resource.
            NavigationButton(
                icon = Icons.Default.KeyboardArrowLeft,
                text = navigateLeftButtonText,
                contentDescription = "Navigate Left",
                onClick = remember(month, onNavigate, year) {
                    // The remember keys match the constructor arguments, so a change in month or
                    // year gives a handler holding the new values.
                    NavigateLeftClick(month, onNavigate, year)
                },
            )
        }

        // The weighted spacer keeps the right button at the end even after the left button has
        // slid out and left the layout.
        Spacer(modifier = Modifier.weight(1f))

        // The positive offset mirrors the left button: this one slides in from and out to the
        // right edge.
        AnimatedVisibility(
            visible = isNavigateRightButtonVisible,
            enter = slideInHorizontally { it },
            exit = slideOutHorizontally { it },
        ) {
            // Besides the icon and text, the only difference from the left button is the Rtl
            // layout direction passed to NavigationButton.
            NavigationButton(
                layoutDirection = LayoutDirection.Rtl,
                icon = Icons.Default.KeyboardArrowRight,
                text = navigateRightButtonText,
                contentDescription = "Navigate Right",
                onClick = remember(month, onNavigate, year) {
                    NavigateRightClick(month, onNavigate, year)
                },
            )
        }
    }
}

/**
 * Draws the top bar from the toolbar state. The parameter type is LoadState under the import alias
 * InteractiveState. Initial shows a spinner; Success draws Toolbar with the region, zoom level and
 * title from its data; types not listed draw nothing.
 */
@Composable
fun ToolbarContent(
    uiState: InteractiveState,
    onToolbarTitleClick: () -> Unit,
    onBackClick: () -> Unit,
    onZoomInIconClick: () -> Unit,
    onZoomOutIconClick: () -> Unit,
    onCalendarMonthIconClick: () -> Unit,
    onNotesIconClick: (Int) -> Unit,
    onRegionLabelClick: (Region) -> Unit,
) {

    when (uiState) {
        is InteractiveState.Error -> {
            TODO()
        }

        InteractiveState.Initial -> {
            Row {
                CircularProgressIndicator()
            }
        }

        is InteractiveState.Success -> {
            // The notes lambda captures data.year from this composition, so a tap sends the year
            // shown in the last success state.
            Toolbar(
                title = uiState.data.title,
                onToolbarTitleClick = onToolbarTitleClick,
                onBackClick = onBackClick,
                currentRegion = uiState.data.region,
                regionText = uiState.data.regionText,
                zoomState = uiState.data.zoomState,
                onZoomInIconClick = onZoomInIconClick,
                onZoomOutIconClick = onZoomOutIconClick,
                onCalendarMonthIconClick = onCalendarMonthIconClick,
                onNotesIconClick = {
                    onNotesIconClick(uiState.data.year)
                },
                onRegionLabelClick = onRegionLabelClick,
            )
        }

        else -> {}
    }


}

/**
 * Material 3 top app bar with a tappable auto-sized title, a back icon, and an actions row with
 * zoom, month, notes and an optional region label. The zoom buttons are enabled or disabled from
 * the current ZoomLevel; every other action is always enabled.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Toolbar(
    title: String,
    onToolbarTitleClick: () -> Unit,
    onBackClick: () -> Unit,
    currentRegion: Region,
    regionText: String?,
    zoomState: ZoomLevel,
    onZoomInIconClick: () -> Unit,
    onZoomOutIconClick: () -> Unit,
    onCalendarMonthIconClick: () -> Unit,
    onNotesIconClick: () -> Unit,
    onRegionLabelClick: (Region) -> Unit,
) {

    // Only the container color is overridden; the other top bar colors keep their Material
    // defaults.
    val colors = TopAppBarDefaults.topAppBarColors(containerColor = toolbarColor())

    TopAppBar(
        title = {
            val onTitleClick = remember(onToolbarTitleClick) {
                // Rebuilt only when onToolbarTitleClick changes, so a recomposition with the same
                // callback keeps the same click handler.
                ToolbarTitleClick(onToolbarTitleClick)
            }
            AutoSizeText(
                Modifier.clickable(onClick = onTitleClick),
                title,
                AutoSizeTextStyle(18.sp, 20.sp, 0.5.sp),
                toolbarContentColor(),
                maxLines = 1,
            )
        },
        navigationIcon = {
            IconButton(
                onClick = onBackClick,
                content = InteractiveSlots.backIcon,
            )
        },
        actions = {
            Row(
                modifier = Modifier.wrapContentWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Disabled only at LEVEL_3; with the zoom-out rule below, only zoom in works at
                // DISABLED and only zoom out works at LEVEL_3.
                IconButton(
                    onClick = onZoomInIconClick,
                    enabled = zoomState != ZoomLevel.LEVEL_3,
                    colors = IconButtonDefaults.iconButtonColors(contentColor = toolbarContentColor()),
                    content = InteractiveSlots.zoomInIcon,
                )
                // Disabled only at DISABLED, which is the same level at which CalendarView shows
                // the event list.
                IconButton(
                    onClick = onZoomOutIconClick,
                    enabled = zoomState != ZoomLevel.DISABLED,
                    colors = IconButtonDefaults.iconButtonColors(contentColor = toolbarContentColor()),
                    content = InteractiveSlots.zoomOutIcon,
                )
                // Sets no enabled flag, so this button is always enabled.
                IconButton(
                    onClick = onCalendarMonthIconClick,
                    colors = IconButtonDefaults.iconButtonColors(
                        contentColor = toolbarContentColor(),
                        disabledContentColor = colorResource(R.color.disabled_button),
                    ),
                    content = InteractiveSlots.calendarMonthIcon,
                )
                // Also always enabled; the click runs the year-bound lambda built in
                // ToolbarContent.
                IconButton(
                    onClick = onNotesIconClick,
                    colors = IconButtonDefaults.iconButtonColors(
                        contentColor = toolbarContentColor(),
                        disabledContentColor = colorResource(R.color.disabled_button),
                    ),
                    content = InteractiveSlots.notesIcon,
                )
                // Null, empty or whitespace-only text such as "  " hides the label. The check also
                // smart-casts regionText to non-null for the Text below, and the click handler is
                // built from the callback and the current region.
                if (!regionText.isNullOrBlank()) {
                    TextButton(
                        onClick = RegionLabelClick(onRegionLabelClick, currentRegion),
                        contentPadding = PaddingValues(0.dp),
                    ) {
                        Text(text = regionText, color = toolbarContentColor())
                    }
                }
            }
        },
        colors = colors,
    )
}

/**
 * Wraps the event list with 4dp of space above and 96dp below. In the month layout MonthSwitcher
 * is drawn over the bottom of the calendar column, so the trailing space lets the last entries
 * scroll up above that strip.
 */
@Composable
internal fun YunoEventList(
    modifier: Modifier = Modifier.fillMaxWidth().wrapContentHeight(),
    yunoEventListMap: Map<String, List<EventUiModel>>,
    locale: Locale,
    onClick: (EventUiModel) -> Unit,
) {

    Column(modifier = modifier) {
        Spacer(modifier = Modifier.height(4.dp))
        // The list gets the grouped map, the locale and the current context, and each entry's
        // click is passed to onClick.
        EventList(yunoEventListMap, locale, LocalContext.current, onClick)
        Spacer(modifier = Modifier.height(96.dp))
    }
}

/**
 * Returns State.value as it is. Each call reads the current value, and a call during composition
 * subscribes that scope to changes, so the repeated calls in InteractiveScreen each see the latest
 * dialog state.
 */
internal fun toDialogState(it: State<DialogState>): DialogState {
    return it.value
}
