/*
 * Draws the birthdays tab from BirthdayViewModel's flows and writes user actions back into its
 * MutableStateFlows (query, search flag, dialog flags, selected date). Dialog visibility is owned
 * by the view model, while the row under the options dialog and the birthday being edited live in
 * local remembered state. Add, edit, delete, click and sync work is handed to the app.birthday2
 * action objects, built with the model and invoked. Those launched from a click or save run in
 * viewModelScope, and the date picker runs in the composition scope. Edit depends on
 * onEditSelected filling today, searchText and selectedDateFlow before the add/edit dialog opens.
 */
package com.velrobex.yunocalendar.revamp.ui.birthday

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import app.birthday2.ActionButtonContent
import app.birthday2.AddBirthdayAction
import app.birthday2.BackButtonContent
import app.birthday2.BirthdayClickCoroutine
import app.birthday2.BirthdayDialogCard
import app.birthday2.BirthdayEmptyState
import app.birthday2.BirthdayLazyList
import app.birthday2.BirthdayOptionsDialog
import app.birthday2.DeleteBirthdayAction
import app.birthday2.EditBirthdayCoroutine
import app.birthday2.ShowDatePickerCoroutine
import app.birthday2.SyncClickedCoroutine
import app.birthday2.UpcomingBirthdayCard
import app.birthday2.primaryColor
import app.birthday2.toCalendar
import com.velrobex.calendardatamodel.model.birthday.Birthday
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.revamp.ui.main.Main2View
import java.util.Calendar
import kotlinx.coroutines.launch
import theme.appBarContainerColor
import theme.appBarContentColor

/**
 * The birthdays tab: a searchable list with the next birthday on top, an add/edit dialog, an
 * options dialog (edit, delete) for each row, a sync button and a sync row at the end of the list.
 * [onBackClick] leaves the screen (the back arrow and the system back outside search).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BirthdayScreen(
    onBackClick: () -> Unit,
    model: BirthdayViewModel = hiltViewModel(),
    view: Main2View? = null,
) {
    // Keyed on a constant, so it runs once per entry into composition. A null view leaves any view
    // the model already holds untouched.
    LaunchedEffect(true) {
        if (view != null) model.view = view
    }
    // Tied to this composition and used only for the date picker. Saves, clicks and syncs go to
    // viewModelScope instead, so they keep running after the dialog or screen leaves composition.
    val scope = rememberCoroutineScope()
    val topBarUiState by model.topBarUiState.collectAsStateWithLifecycle()
    val birthdayUiState by model.birthdayUiState.collectAsStateWithLifecycle()
    val isAddDialogShown by model.isAddDialogShown.collectAsStateWithLifecycle()
    val isDeleteDialogShown by model.isDeleteDialogShown.collectAsStateWithLifecycle()
    // The row whose options dialog is open; null when none is.
    var optionsBirthday by remember { mutableStateOf<Birthday?>(null) }
    // The birthday being edited, or null when the dialog adds a new one.
    var editedBirthday by remember { mutableStateOf<Birthday?>(null) }
    // Only a SearchState.Success with isSearchMode set counts as searching. Any other top-bar
    // state shows the normal title and actions.
    val isSearchMode = (topBarUiState as? SearchState.Success)?.isSearchMode == true
    // Shows the loading view if one is attached, then runs SyncClickedCoroutine in viewModelScope.
    // The trailing Unit gives the lambda the () -> Unit type that both the sync button and the
    // list's onRetry take.
    val sync = {
        model.view?.showLoading()
        model.viewModelScope.launch { SyncClickedCoroutine(model)() }
        Unit
    }

    // In search mode, system back clears the query and closes search instead of leaving. Outside
    // search it calls onBackClick.
    BackHandler {
        if (isSearchMode) {
            model.queryFlow.value = ""
            model.isSearchActiveFlow.value = false
        } else {
            onBackClick()
        }
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    if (isSearchMode) {
                        // The cast holds because isSearchMode is true only for a
                        // SearchState.Success. Each keystroke reaches queryFlow through
                        // BirthdayNameLambda.
                        TextField(
                            modifier = Modifier.fillMaxWidth(),
                            value = (topBarUiState as SearchState.Success).searchQuery,
                            onValueChange = BirthdayNameLambda { model.queryFlow.value = it },
                            placeholder = { Text(stringResource(R.string.common_search_hint)) },
                            singleLine = true,
                        )
                    } else {
                        Text(stringResource(R.string.birthdays), color = appBarContentColor())
                    }
                },
                navigationIcon = {
                    IconButton(
                        onClick = if (isSearchMode) {
                            // Built from the query as read at this composition, a setter for
                            // queryFlow, and a block that turns search off. Outside search the
                            // arrow just calls onBackClick.
                            BirthdayClearLambda(model.queryFlow.value, { model.queryFlow.value = it }) {
                                model.isSearchActiveFlow.value = false
                            }
                        } else onBackClick
                    ) { BackButtonContent() }
                },
                actions = {
                    if (!isSearchMode) {
                        IconButton(onClick = { model.isSearchActiveFlow.value = true }) {
                            Icon(Icons.Default.Search, contentDescription = null, tint = appBarContentColor())
                        }
                        // A null editedBirthday makes the dialog a new entry, and the date is
                        // reset to now so an earlier pick does not carry over.
                        IconButton(onClick = {
                            editedBirthday = null
                            model.selectedDateFlow.value = Calendar.getInstance()
                            model.isAddDialogShownFlow.value = true
                        }) { ActionButtonContent() }
                        // Sends the birthday changes to the account and brings the account's back.
                        TextButton(onClick = sync) { Text(stringResource(R.string.notes_sync), color = appBarContentColor()) }
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = appBarContainerColor()),
            )
        }
    ) { padding ->
        Box(modifier = Modifier.padding(padding).fillMaxSize()) {
            // Empty draws nothing. Loading and Error are centred in the Box.
            when (val state = birthdayUiState) {
                is BirthdayUiState.Success -> {
                    val data = state.data
                    // The empty-state invitation needs all three: no items, not searching, and no
                    // search text. A search that matches nothing still shows the list, so the user
                    // sees an empty result rather than the invitation.
                    if (data.birthdayListItemList.isEmpty() && !data.inInSearchMode && data.searchText.isEmpty()) {
                        BirthdayEmptyState(
                            modifier = Modifier.fillMaxSize(),
                            onAddBirthdayClick = {
                                editedBirthday = null
                                model.isAddDialogShownFlow.value = true
                            }
                        )
                    } else {
                        Column(modifier = Modifier.fillMaxSize()) {
                            // The upcoming-birthday card is hidden while searching, leaving only
                            // the matching rows.
                            if (!data.inInSearchMode) {
                                UpcomingBirthdayCard(data.birthdayList, data.locale)
                            }
                            BirthdayLazyList(
                                birthdayListItems = data.birthdayListItemList,
                                locale = data.locale,
                                onBirthdayClick = { birthday ->
                                    model.viewModelScope.launch {
                                        // BirthdayClickCoroutine is built with the tapped row and
                                        // the model, then invoked inside viewModelScope.
                                        with(BirthdayClickCoroutine(birthday, model)) { invoke() }
                                    }
                                },
                                onMoreOptionsClick = { birthday -> optionsBirthday = birthday },
                                lastSyncMillis = data.lastSync,
                                onRetry = sync,
                                scrollStage = data.scrollToIndex,
                            )
                        }
                    }
                }
                is BirthdayUiState.Error -> Text(state.message, modifier = Modifier.align(Alignment.Center))
                BirthdayUiState.Loading -> CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                BirthdayUiState.Empty -> Unit
            }
        }
    }

    // Shown while optionsBirthday is non-null. Only onDismissRequest sets it back to null here.
    optionsBirthday?.let { birthday ->
        BirthdayOptionsDialog(
            birthday = birthday,
            onEditSelected = {
                editedBirthday = it
                // EditBirthdayCoroutine replaces the birthday kept in today/searchText.
                model.today = it.toCalendar() ?: Calendar.getInstance()
                model.searchText = it.content
                model.selectedDateFlow.value = it.toCalendar() ?: Calendar.getInstance()
                model.isAddDialogShownFlow.value = true
            },
            onDeleteSelected = {
                editedBirthday = it
                model.isDeleteDialogShownFlow.value = true
            },
            onDismissRequest = { optionsBirthday = null },
        )
    }

    // Both the delete and add/edit dialogs read editedBirthday as it is when they compose. Here a
    // null birthday gives empty text, and confirm then only closes the dialog.
    if (isDeleteDialogShown) {
        val birthday = editedBirthday
        AlertDialog(
            onDismissRequest = { model.isDeleteDialogShownFlow.value = false },
            title = { Text(stringResource(R.string.common_delete)) },
            text = { Text(birthday?.content.orEmpty()) },
            confirmButton = {
                TextButton(onClick = {
                    model.isDeleteDialogShownFlow.value = false
                    if (birthday != null) DeleteBirthdayAction(model, birthday)()
                }) { Text(stringResource(R.string.confirm)) }
            },
            dismissButton = {
                TextButton(onClick = { model.isDeleteDialogShownFlow.value = false }) {
                    Text(stringResource(android.R.string.cancel))
                }
            },
        )
    }

    if (isAddDialogShown) {
        val edited = editedBirthday
        // Remembered without a key, so it is created when the dialog enters composition. Because
        // the dialog leaves composition when hidden, each opening starts from the current edited
        // name, or from an empty string for a new birthday.
        val nameState = remember { mutableStateOf(edited?.content.orEmpty()) }
        val focusRequester = remember { FocusRequester() }
        // Collected only while the dialog is shown. selectedDateFlow writes, such as the picker's,
        // come back here as the card's date.
        val date by model.selectedDate.collectAsStateWithLifecycle()
        Dialog(onDismissRequest = { model.isAddDialogShownFlow.value = false }) {
            Card(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
                with(
                    BirthdayDialogCard(
                        isNew = edited == null,
                        titleColor = primaryColor(),
                        nameColor = Color.White,
                        nameState = nameState,
                        onDismiss = { model.isAddDialogShownFlow.value = false },
                        focusRequester = focusRequester,
                        onDateSelected = { calendar ->
                            scope.launch {
                                // The picked date goes into selectedDateFlow, which feeds date
                                // above and so updates the card.
                                ShowDatePickerCoroutine(model, calendar) { picked ->
                                    model.selectedDateFlow.value = picked
                                }()
                            }
                        },
                        date = date,
                        onSave = { name, calendar ->
                            model.isAddDialogShownFlow.value = false
                            model.view?.showLoading()
                            model.viewModelScope.launch {
                                // The choice between add and edit uses edited as captured when the
                                // dialog composed. The name is trimmed either way, so "  x  " is
                                // saved as "x". The dialog is already closed and loading shown
                                // before this runs.
                                if (edited == null) {
                                    AddBirthdayAction(model, calendar, name.trim())()
                                } else {
                                    EditBirthdayCoroutine(model, calendar, name.trim())()
                                }
                            }
                        },
                    )
                ) { Content() }
            }
        }
    }
}
