/*
 * Builds the Compose notes screen: NotesScreen collects the view model's top-bar, tab-row, content
 * and dialog flows as lifecycle-aware state and passes them down to stateless composables, with
 * each user action routed back as a view model method reference. The top bar switches between a
 * title bar and a search field, and the body stacks a year tab row over either a pager of years or
 * a flat list of search results. An edit dialog is drawn over the body while the model's dialog
 * flag is set. The model holds the shared state, such as the current page and the search query,
 * and the composables only read it and report clicks, page changes and typed text back. A focus
 * requester created in NotesScreen links the model's focus events to the dialog's text field,
 * while the top bar keeps a separate requester for its search field.
 */
package com.velrobex.yunocalendar.revamp.ui.notescompose

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.OutlinedTextField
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import autosize.AutoResizeText
import calendar.cell.FontSizeRange
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import com.velrobex.yunocalendar.revamp.ui.main.Main2View
import app.ui.feedback.CenteredContent
import components.ErrorContent
import app.ui.feedback.ReminderSettings
import components.SignInPrompt
import kotlinx.coroutines.delay
import noteslist.NotesListWithLazyColumn
import search.SearchTextField
import theme.YunoTheme
import theme.appBarContainerColor
import theme.appBarContentColor
import app.dialog.DialogText as UiText

/**
 * Entry composable that wires the view model to the screen; view is optional and is only handed to
 * the model when a caller supplies one.
 */
@Composable
fun NotesScreen(
    onBackClick: () -> Unit,
    onSignInClick: () -> Unit,
    onReminderSettingsClick: () -> Unit,
    model: NotesComposeViewModel = hiltViewModel(),
    view: Main2View? = null,
) {
    // Keyed on a constant, so this runs once when the screen enters composition; a null view
    // leaves the model's existing value untouched.
    LaunchedEffect(true) {
        if (view != null) model.view = view
    }
    val configuration = LocalConfiguration.current
    // Three quarters of the screen width in dp, used as the edit dialog's width; for example 360
    // dp gives 270 dp. It is captured on first composition and not recomputed on later
    // recompositions.
    val screenWidth by remember { mutableStateOf(configuration.screenWidthDp * 3 / 4) }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Each flow is collected only while the lifecycle is at least STARTED, so the values shown
    // here stop updating while the screen is in the background.
    val topBarUiState by model.topBarUiState.collectAsStateWithLifecycle()
    val tabRowUiState by model.tabRowUiState.collectAsStateWithLifecycle()
    val contentUiState by model.contentUiState.collectAsStateWithLifecycle()
    val isNotesDialogShown by model.isNotesDialogShown.collectAsStateWithLifecycle()
    val dialogNotes by model.dialogNotes.collectAsStateWithLifecycle()
    val dialogDateText by model.dialogDateText.collectAsStateWithLifecycle()
    // The same requester is attached to the dialog's text field, so focus events from the model
    // move the cursor into that field.
    val focusRequester = remember { FocusRequester() }

    LaunchedEffect(true) {
        // repeatOnLifecycle cancels the collection when the lifecycle drops below STARTED and
        // restarts it on return, so focus events are only consumed while the screen is visible.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            model.focusRequestEvents.collect {
                focusRequester.requestFocus()
            }
        }
    }
    // Routes system back to the caller's handler; while search mode is active, the top bar's own
    // BackHandler is registered later and takes precedence.
    BackHandler {
        onBackClick()
    }
    YunoTheme {
        Scaffold(
            topBar = {
                NotesScreenTopBar(
                    uiState = topBarUiState,
                    onBackClick = onBackClick,
                    onSearchClick = model::onSearchClick,
                    onExitSearchClick = model::onExitSearchClick,
                    onSearch = model::onSearch,
                    onAddNotesClick = model::onAddNotesClick,
                )
            }
        ) { padding ->
            Box(modifier = Modifier.padding(padding)) {
                // The dialog is composed after the body inside the same Box, so it draws on top of
                // the tab row and pages.
                NotesScreenBody(
                    tabRowUiState = tabRowUiState,
                    contentUiState = contentUiState,
                    onYearClick = model::onYearClick,
                    onPageScrolledTo = model::onPageScrolledTo,
                    onSignInClick = onSignInClick,
                    onNoteClick = model::onNoteClick,
                    onNoteOptionsClick = model::onNoteOptionsClick,
                    onReminderToggled = model::onReminderToggled,
                    onSyncClick = model::onSyncClick,
                    onReminderSettingsClick = onReminderSettingsClick,
                )
                // The dialog leaves composition when the flag is cleared, so its remembered text
                // is discarded and the next opening starts again from dialogNotes.
                if (isNotesDialogShown) {
                    NoteEditDialog(
                        width = screenWidth.dp,
                        onOkClick = model::onNotesDialogOkClick,
                        onDismissRequest = model::onNotesDialogDismiss,
                        onDatePickerClick = model::onNotesDialogDatePickerClick,
                        dateText = dialogDateText,
                        notes = dialogNotes,
                        focusRequester = focusRequester,
                    )
                }
            }
        }
    }
}

/**
 * Stacks the year tab row above the content; the two read separate state objects, so either can be
 * in Error or Empty while the other succeeds.
 */
@Composable
fun NotesScreenBody(
    tabRowUiState: NotesListState,
    contentUiState: NotesLoadState,
    onYearClick: (Int) -> Unit,
    onPageScrolledTo: Int.() -> Unit,
    onSignInClick: () -> Unit,
    onNoteClick: CalendarNotes2.(Int) -> Unit,
    onNoteOptionsClick: CalendarNotes2.(Int) -> Unit,
    onReminderToggled: CalendarNotes2.(String, Int, Boolean) -> Unit,
    onSyncClick: () -> Unit,
    onReminderSettingsClick: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        NotesTabRow(
            tabRowUiState = tabRowUiState,
            onYearClick = onYearClick,
        )
        NotesScreenContent(
            contentUiState = contentUiState,
            onPageScrolledTo = onPageScrolledTo,
            onSignInClick = onSignInClick,
            onNoteClick = onNoteClick,
            onNoteOptionsClick = onNoteOptionsClick,
            onReminderToggled = onReminderToggled,
            onSyncClick = onSyncClick,
            onReminderSettingsClick = onReminderSettingsClick
        )
    }
}

/**
 * Picks what fills the body from the load state: an error message, an empty placeholder, a pager
 * of years, or a flat search result list in search mode.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun NotesScreenContent(
    contentUiState: NotesLoadState,
    onPageScrolledTo: Int.() -> Unit,
    onSignInClick: () -> Unit,
    onNoteClick: CalendarNotes2.(Int) -> Unit,
    onNoteOptionsClick: CalendarNotes2.(Int) -> Unit,
    onReminderToggled: CalendarNotes2.(String, Int, Boolean) -> Unit,
    onSyncClick: () -> Unit,
    onReminderSettingsClick: () -> Unit
) {
    when (contentUiState) {
        is NotesLoadState.Error -> {
            // No message is passed, so every error is shown the same way whatever its cause.
            ErrorContent(message = null)
        }
        NotesLoadState.Empty -> {
            CenteredContent()
        }

        is NotesLoadState.Success -> {
            // Outside search mode the pager, the sign-in prompt and the reminder footer are shown;
            // in search mode all of them are replaced by a single result list.
            if (!contentUiState.data.isSearchMode) {
                Column(
                    modifier = Modifier.fillMaxSize()
                ) {
                    if (contentUiState.data.showSignInPrompt) {
                        SignInPrompt(stringResource(R.string.notes_sign_in_prompt), onSignInClick)
                    }
                    if (contentUiState.data.yearNotes.isEmpty()) {
                        CenteredContent()
                    } else {
                        // initialPage is only read when the pager state is first created; later
                        // page changes from the model arrive through the effect below. The page
                        // count lambda reads the current size each time, so adding or removing
                        // years changes the number of pages.
                        val pagerState = rememberPagerState(initialPage = contentUiState.data.currentPage) { contentUiState.data.yearNotes.size }
                        HorizontalPager(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f),
                            state = pagerState,
                        ) { page ->
                            contentUiState.data.yearNotes[page]?.let { notesMap ->
                                NotesListWithLazyColumn(
                                    modifier = Modifier.fillMaxSize(),
                                    data = notesMap,
                                    searchQuery = contentUiState.data.searchQuery,
                                    onNoteClick = { item, _, index -> onNoteClick(item, index) },
                                    onNoteOptionsClick = { item, _, index -> onNoteOptionsClick(item, index) },
                                    onReminderToggled = { item, header, index, enabled ->
                                        onReminderToggled(item, header, index, enabled)
                                    },
                                    timestamp = contentUiState.data.timestamp,
                                    onSyncClick = onSyncClick,
                                    initialScrollIndex = contentUiState.data.scrollPositions[page] ?: 0,
                                )
                            } ?: CenteredContent()
                        }
                        // Runs each time the model's page changes. For example, with the pager on
                        // page 3, a model page of 4 animates, a model page of 7 jumps, and a model
                        // page of 3 jumps to page 3 with zero offset, snapping back any partial
                        // swipe.
                        LaunchedEffect(contentUiState.data.currentPage) {
                            // Animate only between neighbouring pages, jump otherwise
                            if (Math.abs(contentUiState.data.currentPage - pagerState.currentPage) == 1) {
                                pagerState.animateScrollToPage(contentUiState.data.currentPage)
                            } else {
                                pagerState.scrollToPage(contentUiState.data.currentPage, 0f)
                            }
                        }
                        // Keyed on the pager state, so one collector lasts as long as this pager.
                        // snapshotFlow emits the current page when collection starts and again
                        // only when it changes, so a page the model itself requested is reported
                        // back once and the exchange stops there.
                        LaunchedEffect(pagerState) {
                            snapshotFlow { pagerState.currentPage }.collect {
                                onPageScrolledTo(it)
                            }
                        }
                    }
                    // The divider and reminder footer sit below the pager, or below the empty
                    // placeholder when there are no years.
                    Divider()
                    val reminderDays = contentUiState.data.reminderDays
                    // Null means reminders are off and shows the not-enabled text; an empty list
                    // shows the label followed by ": -".
                    val reminderText = if (reminderDays != null) {
                        if (reminderDays.isEmpty()) {
                            UiText.DynamicString(
                                stringResource(R.string.pref_reminder_days_to_remind_notes) + ": -"
                            )
                        } else {
                            // Each value in reminderDays is used as an index into this string
                            // array, so every entry must be within its bounds.
                            val dayOptions = stringArrayResource(R.array.pref_reminder_array_days_to_remind)
                            // Only the first three labels are shown, and a longer list is cut
                            // short with a trailing "...". For example, four selected days give
                            // "A, B, C, ...".
                            UiText.DynamicString(
                                reminderDays.map { dayOptions[it] }.joinToString(", ", limit = 3)
                            )
                        }
                    } else {
                        UiText.ResourceString(R.string.pref_reminder_summary_not_enabled)
                    }
                    ReminderSettings(
                        reminderText,
                        contentUiState.data.reminderState,
                        onReminderSettingsClick = onReminderSettingsClick
                    )
                }
            } else {
                // Search mode always starts at the top of the list and does not use the per-page
                // scroll positions.
                NotesListWithLazyColumn(
                    data = contentUiState.data.searchResults,
                    searchQuery = contentUiState.data.searchQuery,
                    onNoteClick = { item, _, index -> onNoteClick(item, index) },
                    onNoteOptionsClick = { item, _, index -> onNoteOptionsClick(item, index) },
                    onReminderToggled = { item, header, index, enabled ->
                        onReminderToggled(item, header, index, enabled)
                    },
                    timestamp = contentUiState.data.timestamp,
                    onSyncClick = onSyncClick,
                    initialScrollIndex = 0,
                )
            }
        }
    }
}

/**
 * Shows one tab per year and reports the tapped tab's index, not the year value, back to the
 * caller.
 */
@Composable
fun NotesTabRow(
    tabRowUiState: NotesListState,
    onYearClick: (Int) -> Unit,
) {
    when (tabRowUiState) {
        is NotesListState.Error -> {
            // An error replaces the whole tab row with a plain line of text.
            Text(stringResource(id = R.string.error_occurred))
        }
        NotesListState.Empty -> {
            CenteredContent(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
            )
        }

        is NotesListState.Success -> {
            // The tab row collapses vertically while searching and expands again on leaving search
            // mode, so the content below moves up and down with it.
            AnimatedVisibility(
                visible = !tabRowUiState.data.isSearchMode,
                enter = expandVertically(),
                exit = shrinkVertically(),
            ) {
                // selectedIndex must be a valid index into years, because the indicator below
                // reads tabPositions at that index.
                ScrollableTabRow(
                    selectedTabIndex = tabRowUiState.data.selectedIndex,
                    containerColor = appBarContainerColor(),
                    contentColor = appBarContentColor(),
                    indicator = { tabPositions ->
                        TabRowDefaults.Indicator(
                            Modifier.tabIndicatorOffset(tabPositions[tabRowUiState.data.selectedIndex])
                        )
                    },
                ) {
                    // The tab labels use the year numbers as they are, and the tab order follows
                    // the order of the years list.
                    tabRowUiState.data.years.forEachIndexed { index, year ->
                        Tab(
                            selected = index == tabRowUiState.data.selectedIndex,
                            onClick = { onYearClick(index) },
                            text = { Text(year.toString()) },
                        )
                    }
                }
            }
        }
    }
}

/**
 * Switches between the title bar and the search field based on the model's search mode, and
 * handles back presses and focus while searching.
 */
@Composable
fun NotesScreenTopBar(
    uiState: SearchState,
    onBackClick: () -> Unit,
    onSearchClick: () -> Unit,
    onExitSearchClick: () -> Unit,
    onSearch: String.() -> Unit,
    onAddNotesClick: () -> Unit,
) {
    // Remembered here and not in NotesScreen, so the search field's focus stays separate from the
    // dialog's focus.
    val focusRequester = remember { FocusRequester() }
    when (uiState) {
        is SearchState.Error -> {
            Text(stringResource(id = R.string.error_occurred))
        }
        // The Empty state shows a loading spinner in place of any bar.
        SearchState.Empty -> {
            Row {
                CircularProgressIndicator()
            }
        }

        is SearchState.Success -> {
            // The search field slides in from the right edge, a full width away, while the title
            // bar slides out to the left. During the transition both bars are composed side by
            // side.
            AnimatedVisibility(
                visible = uiState.isSearchMode,
                enter = slideInHorizontally { it },
                exit = slideOutHorizontally { it },
            ) {
                NotesSearchField(
                    onExitSearchMode = onExitSearchClick,
                    searchText = uiState.searchQuery,
                    onSearch = onSearch,
                    focusRequester = focusRequester
                )
            }
            AnimatedVisibility(
                visible = !uiState.isSearchMode,
                enter = slideInHorizontally { -it },
                exit = slideOutHorizontally { -it },
            ) {
                NotesAppBar(
                    title = UiText.ResourceString(R.string.notes),
                    onBackClick = onBackClick,
                    onSearchClick = onSearchClick,
                    onAddNotesClick = onAddNotesClick,
                )
            }
            // Back first clears the query, then leaves search mode
            BackHandler(uiState.isSearchMode) {
                // Uses the same order as the arrow button in NotesSearchField, so system back and
                // the on-screen arrow behave the same way.
                if (uiState.searchQuery.isNotEmpty()) {
                    onSearch("")
                } else {
                    onExitSearchClick()
                }
            }
            // Keyed on search mode, so leaving search before the 200 ms delay ends cancels the
            // pending focus request. The field is only composed once AnimatedVisibility becomes
            // visible, and the request comes after this wait.
            LaunchedEffect(uiState.isSearchMode) {
                if (uiState.isSearchMode) {
                    delay(200L)
                    focusRequester.requestFocus()
                }
            }
        }
    }
}

/**
 * Title bar for normal mode, with back, search and add actions that all use the app bar content
 * color.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NotesAppBar(
    title: UiText,
    onBackClick: () -> Unit,
    onSearchClick: () -> Unit,
    onAddNotesClick: () -> Unit,
) {
    // The title shrinks from 20 sp to 18 sp in 0.5 sp steps to stay on one line.
    TopAppBar(
        title = {
            AutoResizeText(
                text = title.resolveCompose(),
                fontSizeRange = FontSizeRange(min = 18.sp, max = 20.sp, step = 0.5.sp),
                color = appBarContentColor(),
                maxLines = 1,
            )
        },
        navigationIcon = {
            IconButton(onClick = onBackClick) {
                Icon(Icons.Default.ArrowBack, contentDescription = null)
            }
        },
        actions = {
            Row(
                modifier = Modifier.wrapContentWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                IconButton(
                    onClick = onSearchClick,
                    colors = IconButtonDefaults.iconButtonColors(contentColor = appBarContentColor()),
                ) {
                    Icon(Icons.Default.Search, contentDescription = null)
                }
                IconButton(
                    onClick = onAddNotesClick,
                    colors = IconButtonDefaults.iconButtonColors(contentColor = appBarContentColor()),
                ) {
                    Icon(Icons.Default.Add, contentDescription = null)
                }
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = appBarContainerColor()),
    )
}

/**
 * The search bar takes the app bar's place; its text is owned by the caller, so the field shows
 * only what comes back through searchText.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NotesSearchField(
    onExitSearchMode: () -> Unit,
    searchText: String,
    onSearch: String.() -> Unit,
    focusRequester: FocusRequester,
) {
    TopAppBar(
        title = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(appBarContainerColor()),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Each edit is sent straight to onSearch, so the results update on every keystroke
                // and not on submit.
                SearchTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentSize()
                        .padding(horizontal = 8.dp),
                    hint = stringResource(R.string.common_search_hint),
                    text = searchText,
                    textStyle = TextStyle.Default.copy(color = appBarContentColor()),
                    focusRequester = focusRequester,
                    onValueChange = { onSearch(it) },
                )
            }
        },
        navigationIcon = {
            IconButton(
                onClick = {
                    if (searchText.isNotEmpty()) {
                        // The first tap only clears the query, and a second tap on an empty query
                        // leaves search mode.
                        onSearch("")
                    } else {
                        onExitSearchMode()
                    }
                }
            ) {
                Icon(Icons.Default.ArrowBack, contentDescription = null)
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = appBarContainerColor()),
    )
}

/**
 * Wraps the edit card in a dialog; tapping outside and the Cancel button both call the same
 * dismiss callback.
 */
@Composable
fun NoteEditDialog(
    width: Dp,
    onOkClick: String.() -> Unit,
    onDismissRequest: () -> Unit,
    onDatePickerClick: () -> Unit,
    dateText: String,
    notes: String,
    focusRequester: FocusRequester,
) {
    // Turning off the platform default width lets the card's explicit width decide how wide the
    // dialog is.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        NoteEditCard(
            width = width,
            onOkClick = onOkClick,
            onCancelClick = onDismissRequest,
            onDatePickerClick = onDatePickerClick,
            dateText = dateText,
            notes = notes,
            focusRequester = focusRequester,
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NoteEditCard(
    width: Dp,
    onOkClick: String.() -> Unit,
    onCancelClick: () -> Unit,
    onDatePickerClick: () -> Unit,
    dateText: String,
    notes: String,
    focusRequester: FocusRequester = FocusRequester.Default,
) {
    Card(
        modifier = Modifier
            .width(width)
            .wrapContentHeight()
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 4.dp)
        ) {
            // The whole date row is one click target that asks the caller to open a date picker;
            // the shown date changes only when dateText changes.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .clickable { onDatePickerClick() },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(Icons.Default.DateRange, contentDescription = null)
                // weight(1f) lets the date text take the leftover width, so the drop-down arrow
                // stays at the right edge.
                Text(
                    dateText,
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentHeight()
                        .padding(horizontal = 4.dp)
                )
                Icon(Icons.Default.ArrowDropDown, contentDescription = null)
            }
            Spacer(Modifier.height(4.dp))
            // Seeded from notes only on first composition; later changes to notes do not overwrite
            // what the user has typed.
            var textFieldValue by remember { mutableStateOf(TextFieldValue(notes)) }
            // The field grows with its content from 64 dp up to 256 dp and scrolls inside itself
            // beyond that.
            OutlinedTextField(
                value = textFieldValue,
                onValueChange = { textFieldValue = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 64.dp, max = 256.dp)
                    .focusRequester(focusRequester),
                placeholder = { Text(stringResource(R.string.notes)) },
            )
            Spacer(Modifier.height(8.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.End,
            ) {
                TextButton(
                    onClick = onCancelClick,
                ) {
                    Text(stringResource(android.R.string.cancel))
                }
                Spacer(Modifier.width(8.dp))
                // Disabled while the text is empty or whitespace only, for example "  ". When
                // enabled, the text is passed untrimmed, leading and trailing spaces included.
                TextButton(
                    onClick = { onOkClick(textFieldValue.text) },
                    enabled = textFieldValue.text.isNotBlank(),
                ) {
                    Text(stringResource(android.R.string.ok))
                }
            }
        }
    }
}
