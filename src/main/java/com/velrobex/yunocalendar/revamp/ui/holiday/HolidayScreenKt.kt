/*
 * Builds the holiday screen in Compose: a top bar with an optional region button, a scrollable row
 * of year tabs, and a horizontal pager of holiday lists with a month filter row and a reminder
 * summary row below it. HolidayScreen collects three state flows from HolidayViewModel and passes
 * each one down to the composable that draws it. The tab row and the content each switch between
 * loading, error and success variants of their own state. User actions go back to the view model
 * as lambdas. The pager and the state's currentPage are kept in step both ways: a new currentPage
 * scrolls the pager, and pager page changes are reported back through onPageScrolledTo.
 */
package com.velrobex.yunocalendar.revamp.ui.holiday

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.ContentAlpha
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.hilt.navigation.compose.hiltViewModel
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.revamp.data.model.FestDayItem
import com.velrobex.yunocalendar.revamp.ui.main.Main2View as MainView
import components.ErrorView
import components.LoadingView
import components.ReminderSettingsRow
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import theme.MyAppTheme
import theme.appBarContainerColor
import theme.appBarContentColor
import app.dialog.DialogText as UiText
import kotlin.math.abs

@Composable
fun HolidayScreen(
    onBackClick: () -> Unit,
    onReminderSettingsClick: () -> Unit,
    model: HolidayViewModel = hiltViewModel(),
    currentMainView: MainView,
) {
    // The key is the constant true, so this runs once when the screen enters composition. A
    // different currentMainView passed on a later recomposition does not reach the model unless
    // the screen leaves and re-enters composition. Both model properties get the same value.
    LaunchedEffect(key1 = true) {
        model.currentMainView = currentMainView
        model.view = currentMainView
    }

    // Each flow is collected only while the lifecycle is at least STARTED, and every emission
    // recomposes the parts that read the value.
    val topBarState by model.topBarUiState.collectAsStateWithLifecycle()
    val tabRowState by model.tabRowUiState.collectAsStateWithLifecycle()
    val contentState by model.contentUiState.collectAsStateWithLifecycle()

    MyAppTheme {
        Scaffold(
            topBar = {
                TopBar(
                    topBarUiState = topBarState,
                    onBackClick = onBackClick,
                    onRegionLabelClick = { model.onRegionLabelClick() }
                )
            }
        ) { paddingValues ->
            Box(modifier = Modifier.padding(paddingValues)) {
                // Every event except reminder settings is routed into the view model.
                // onReminderSettingsClick is passed straight through to the caller's lambda.
                HolidayScreenLayout(
                    tabRowUiState = tabRowState,
                    contentUiState = contentState,
                    onYearClick = { model.onYearClick(it) },
                    onPageScrolledTo = { model.onPageScrolledTo(it) },
                    onFestDayItemClick = { model.onFestDayItemClick(it) },
                    onFestDayItemImageClick = { model.onFestDayItemImageClick(it) },
                    onRegionFilterClick = { model.onRegionFilterClick() },
                    onMonthFilterClick = { model.onMonthFilterClick() },
                    onReminderSettingsClick = onReminderSettingsClick
                )
            }
        }
    }
}

/**
 * The title is always the app name. The region button appears only when the state is SuccessState2
 * and it carries a non-null regionLabel, so loading and error states show no action at all.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBar(
    topBarUiState: ButtonLabelState,
    onBackClick: () -> Unit,
    onRegionLabelClick: () -> Unit
) {
    TopAppBar(
        title = {
            Text(text = stringResource(id = R.string.app_name))
        },
        navigationIcon = {
            IconButton(onClick = onBackClick) {
                Icon(Icons.Default.ArrowBack, stringResource(id = R.string.back_button))
            }
        },
        actions = {
            if (topBarUiState is ButtonLabelState.SuccessState2 && topBarUiState.data.regionLabel != null) {
                Row(
                    modifier = Modifier.wrapContentWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Zero content padding keeps the text button no wider than its label inside
                    // the app bar's action area.
                    TextButton(
                        onClick = onRegionLabelClick,
                        contentPadding = PaddingValues(0.dp)
                    ) {
                        Text(text = topBarUiState.data.regionLabel.orEmpty(), color = appBarContentColor())
                    }
                }
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = appBarContainerColor())
    )
}

/**
 * Stacks the year tabs above the pager content in one full-size column. The tab row takes its own
 * height and the content gets the space left below it.
 */
@Composable
fun HolidayScreenLayout(
    tabRowUiState: RegionsState,
    contentUiState: FestDaysState,
    onYearClick: (Int) -> Unit,
    onPageScrolledTo: (Int) -> Unit,
    onFestDayItemClick: (FestDayItem) -> Unit,
    onFestDayItemImageClick: (FestDayItem) -> Unit,
    onRegionFilterClick: () -> Unit,
    onMonthFilterClick: () -> Unit,
    onReminderSettingsClick: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        HolidayTabRow(tabRowUiState, onYearClick)
        HolidayScreenContent(
            contentUiState = contentUiState,
            onPageScrolledTo = onPageScrolledTo,
            onFestDayItemClick = onFestDayItemClick,
            onFestDayItemImageClick = onFestDayItemImageClick,
            onRegionFilterClick = onRegionFilterClick,
            onMonthFilterClick = onMonthFilterClick,
            onReminderSettingsClick = onReminderSettingsClick
        )
    }
}

@Composable
fun HolidayTabRow(tabRowUiState: RegionsState, onYearClick: (Int) -> Unit) {
    // Each state variant gets a different placeholder. Error shows only a text line, and loading
    // shows a full-width spinner of its own height.
    when (tabRowUiState) {
        is RegionsState.RegionsErrorState -> {
            Text(text = stringResource(id = R.string.error_occurred))
        }
        RegionsState.RegionsLoadingState -> {
            LoadingView(modifier = Modifier.wrapContentHeight().fillMaxWidth())
        }
        is RegionsState.SuccessState -> {
            // selectedIndex must be a valid index into years, because the indicator reads
            // tabPositions[selectedIndex] directly.
            ScrollableTabRow(
                selectedTabIndex = tabRowUiState.data.selectedIndex,
                containerColor = appBarContainerColor(),
                contentColor = appBarContentColor(),
                indicator = { tabPositions ->
                    TabRowDefaults.Indicator(
                        modifier = Modifier.tabIndicatorOffset(tabPositions[tabRowUiState.data.selectedIndex]),
                        height = 4.dp,
                        color = Color.White.copy(alpha = 0.5f)
                    )
                }
            ) {
                // Each year is a pair. first is the value sent to onYearClick and second is the
                // label shown on the tab, so the two need not be equal.
                tabRowUiState.data.years.forEachIndexed { index, year ->
                    Tab(
                        selected = tabRowUiState.data.selectedIndex == index,
                        onClick = { onYearClick(year.first) },
                        text = { Text(text = year.second.toString()) },
                        selectedContentColor = appBarContentColor(),
                        unselectedContentColor = appBarContentColor().copy(alpha = ContentAlpha.medium)
                    )
                }
            }
        }
    }
}

/**
 * Shows error and loading views, or a pager whose pages each hold a month filter row and a grouped
 * holiday list. Below the pager is a reminder summary row shared by all pages.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun HolidayScreenContent(
    contentUiState: FestDaysState,
    onPageScrolledTo: (Int) -> Unit,
    onFestDayItemClick: (FestDayItem) -> Unit,
    onFestDayItemImageClick: (FestDayItem) -> Unit,
    onRegionFilterClick: () -> Unit,
    onMonthFilterClick: () -> Unit,
    onReminderSettingsClick: () -> Unit
) {
    when (contentUiState) {
        is FestDaysState.FestDaysErrorState -> {
            ErrorView(message = null)
        }
        FestDaysState.FestDaysLoadingState -> {
            LoadingView()
        }
        is FestDaysState.FestDaysSuccessState -> {
            // A success state with no pages is drawn the same as loading.
            if (contentUiState.data.groupedItemsPerPage.isEmpty()) {
                LoadingView()
            } else {
                Column(modifier = Modifier.fillMaxSize()) {
                    // initialPage is used only when the pager state is first created. Later page
                    // changes arrive through the currentPage effect below. The page count lambda
                    // reads the map's size each time, so the count follows the current data.
                    val pagerState = rememberPagerState(initialPage = contentUiState.data.currentPage) { contentUiState.data.groupedItemsPerPage.size }
                    // Each page looks up its items by page number. A missing entry shows
                    // LoadingView for that page only.
                    HorizontalPager(
                        modifier = Modifier.fillMaxWidth().weight(1f),
                        state = pagerState
                    ) { page ->
                        contentUiState.data.groupedItemsPerPage[page]?.let { grouped ->
                            Column(modifier = Modifier.fillMaxSize()) {
                                //Filter row
                                Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                                    // The whole weighted row, label and arrow together, is the
                                    // click target for the month filter.
                                    Row(
                                        modifier = Modifier
                                            .weight(1f)
                                            .wrapContentHeight()
                                            .clickable { onMonthFilterClick() }
                                            .padding(horizontal = 4.dp, vertical = 4.dp),
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        // Falls back to the generic select-month text when no
                                        // label exists for this page.
                                        Text(
                                            text = contentUiState.data.monthLabels[page]?.asString()
                                                ?: stringResource(id = R.string.select_month),
                                            modifier = Modifier.weight(1f).wrapContentHeight(),
                                            textAlign = TextAlign.Center,
                                            style = MaterialTheme.typography.labelLarge
                                        )
                                        Icon(
                                            imageVector = Icons.Default.ArrowDropDown,
                                            contentDescription = stringResource(id = R.string.select_month),
                                            modifier = Modifier.size(36.dp),
                                            tint = MaterialTheme.colorScheme.onSurfaceVariant
                                        )
                                    }
                                }
                                Divider(modifier = Modifier.height(1.dp).fillMaxWidth())
                                // A missing initial index becomes 0, which FestDayItemList treats
                                // as "do not auto-scroll".
                                FestDayItemList(
                                    modifier = Modifier.weight(1f).fillMaxWidth(),
                                    grouped = grouped,
                                    initialIndex = contentUiState.data.initialIndexes[page] ?: 0,
                                    onFestDayItemClick = onFestDayItemClick,
                                    onFestDayItemImageClick = onFestDayItemImageClick
                                )
                            }
                        } ?: LoadingView()
                    }
                    Divider()
                    val reminderDays = contentUiState.data.reminderDays
                    // There are three summary cases. null means reminders are off. An empty list
                    // shows the setting title followed by ": -". Otherwise each stored index
                    // selects an entry from the string array.
                    val reminderSummary = if (reminderDays != null) {
                        if (reminderDays.isEmpty()) {
                            UiText.DynamicString(
                                stringResource(id = R.string.pref_reminder_days_to_remind_holidays_and_festivals) + ": -"
                            )
                        } else {
                            val daysToRemind = stringArrayResource(id = R.array.pref_reminder_array_days_to_remind)
                            // Every value in reminderDays must be a valid index into daysToRemind.
                            // With limit 3, joinToString cuts off after three entries and adds
                            // "...". For example, indexes [0, 2, 4, 5] give entries 0, 2 and 4
                            // joined by ", " and then ", ...".
                            UiText.DynamicString(reminderDays.map { daysToRemind[it] }.joinToString(", ", limit = 3))
                        }
                    } else {
                        UiText.StringResource(R.string.pref_reminder_summary_not_enabled)
                    }
                    // The summary is the same for every page, which is why this row sits outside
                    // the pager.
                    ReminderSettingsRow(reminderSummary, contentUiState.data.reminderSetting, onReminderSettingsClick)

                    // Follow the page selected in the state: animate to a neighbouring page, jump to any other
                    LaunchedEffect(contentUiState.data.currentPage) {
                        // If the state asks for page 4 and the pager is on 3, the difference is 1
                        // and the pager animates. If the pager is on 7, the difference is 3 and it
                        // jumps. A difference of 0 takes the jump path to the page it is already
                        // on.
                        if (abs(contentUiState.data.currentPage - pagerState.currentPage) == 1) {
                            pagerState.animateScrollToPage(contentUiState.data.currentPage)
                        } else {
                            pagerState.scrollToPage(contentUiState.data.currentPage)
                        }
                    }
                    // snapshotFlow emits the current page at once and then on every change. Both
                    // swipes and the scrolls started by the effect above are reported back to the
                    // view model. The collector stays active as long as pagerState stays the same,
                    // and it calls the onPageScrolledTo that was passed when it started.
                    LaunchedEffect(pagerState) {
                        snapshotFlow { pagerState.currentPage }.collect { page ->
                            onPageScrolledTo(page)
                        }
                    }
                }
            }
        }
    }
}

/**
 * An empty map shows a centred info icon and empty-list text, and that branch ignores the modifier
 * parameter. Otherwise it shows a lazy list with one sticky header per map key, followed by that
 * key's items.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun FestDayItemList(
    modifier: Modifier = Modifier.fillMaxSize(),
    grouped: LinkedHashMap<String, ArrayList<FestDayItem>>,
    initialIndex: Int = 0,
    onFestDayItemClick: (FestDayItem) -> Unit,
    onFestDayItemImageClick: (FestDayItem) -> Unit,
) {
    if (grouped.isEmpty()) {
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = Icons.Default.Info,
                contentDescription = null,
                tint = colorResource(id = R.color.text_colorPrimary)
            )
            Spacer(modifier = Modifier.size(4.dp))
            Text(
                text = stringResource(id = R.string.empty_list),
                color = colorResource(id = R.color.text_colorPrimary)
            )
        }
    } else {
        // The list state is remembered per composition of this list, so its scroll position
        // survives recomposition within the page.
        val listState = rememberLazyListState()
        // The bottom content padding leaves 100 dp of blank space after the last item.
        LazyColumn(
            modifier = modifier,
            state = listState,
            contentPadding = PaddingValues(bottom = 100.dp)
        ) {
            // LinkedHashMap iterates in insertion order, so groups appear in the order they were
            // put into the map. Every header is itself a lazy item, so list indexes count headers
            // too. With groups A of 2 items and B of 3, index 0 is header A, indexes 1 and 2 are
            // A's items, 3 is header B and 4 is B's first item.
            grouped.forEach { (initial: String, contactsForInitial: ArrayList<FestDayItem>) ->

                stickyHeader {
                    // StickyHeaderContent returns a function, and it is called here with the lazy
                    // item scope.
                    StickyHeaderContent(title = initial)(this)
                }
                // Items are added by count with no keys, so the list identifies them by position.
                items(contactsForInitial.size) { index ->
                    val item = contactsForInitial[index]
                    HolidayItemsContent(
                        festDayItem = item,
                        onItemClick = onFestDayItemClick,
                        onItemImageClick = onFestDayItemImageClick
                    )

                }
            }
        }
        // The key is the map's content hash, recomputed on each recomposition, so the effect
        // restarts when the grouped contents change. A restart cancels a pending scroll.
        LaunchedEffect(key1 = grouped.hashCode()) {
            launch {
                // Only a positive initialIndex triggers scrolling. After a 200 ms wait, the list
                // animates so that the item at that flat index, headers included, sits at the top
                // with offset 0.
                if (initialIndex > 0) {
                    delay(200L)
                    listState.animateScrollToItem(initialIndex, 0)
                }
            }
        }

    }
}
