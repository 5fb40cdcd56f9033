/*
 * Renders the notes area of a screen: a bordered, clickable box that shows the note text or a
 * hint, a delete button, a last-sync line and an optional reminder row with a switch and a
 * settings button. Editing and deleting happen in two AlertDialogs driven by sealed state objects,
 * and each dialog picks its buttons, title and body by whether the state is initial, loaded, error
 * or dismissed. NotesReminderSection builds on NotesSection and LastSyncText. Apart from the edit
 * dialog's text and focus handling, these composables hold no state; every other value comes in as
 * a parameter. The edit dialog writes the typed text into the loaded note object before it hands
 * that object to the confirm callback.
 */
package notes.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.NotificationsOff
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import android.view.ViewTreeObserver
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import com.velrobex.yunocalendar.revamp.ui.interactivescreens.AddEditNotesState
import com.velrobex.yunocalendar.revamp.ui.interactivescreens.DeleteNotesState
import components.ErrorContent
import components.LoadingView as LoadingContent
import app.dialog.DialogText
import app.date.formatDate
import java.util.Date

/**
 * Lays out row content in a full-width box with a 2dp outline and rounded corners. The whole box
 * is one click target that calls onContainerClick, so a tap anywhere inside it reaches the
 * callback, not only a tap on the text.
 */
@Composable
fun AddEditNotesTextBoxContainer(
    onContainerClick: () -> Unit,
    content: @Composable RowScope.() -> Unit
) {
    // Background and border come first, then clip, then clickable. Because clickable follows clip,
    // its ripple stays inside the rounded shape.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(2.dp))
            .border(2.dp, MaterialTheme.colorScheme.outline, RoundedCornerShape(2.dp))
            .clip(RoundedCornerShape(2.dp))
            .clickable { onContainerClick() },
        content = content
    )
}

/**
 * Initial shows empty slots, Loaded shows a title, text field, OK and Cancel, Error shows error
 * content with Dismiss, and Dismissed shows a loading view with Cancel. Confirming from the button
 * or the keyboard with blank text calls onCancelClick instead of saving.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalComposeUiApi::class)
@Composable
fun AddEditNotesDialog(
    uiState: AddEditNotesState,
    onDismissRequest: () -> Unit,
    onConfirmClick: (CalendarNotes2) -> Unit,
    onCancelClick: () -> Unit
) {
    // Seeded from the loaded note: the remember is keyed on that note, so the text is seeded again
    // when a different note arrives and kept while the same one stays.
    var noteText by remember((uiState as? AddEditNotesState.AddEditNotesLoaded)?.calendarNotes) {
        // Any state other than Loaded seeds an empty string. While the state is Initial the key is
        // null, so when Loaded arrives the key changes and the text is seeded from the note.
        mutableStateOf(
            if (uiState is AddEditNotesState.AddEditNotesLoaded) uiState.calendarNotes.notes else ""
        )
    }

    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            if (uiState is AddEditNotesState.AddEditNotesLoaded) {
                // OK exists only in the Loaded state, so in every other state the dialog has no
                // confirm button.
                TextButton(onClick = {
                    if (noteText.isBlank()) {
                        // isBlank is true for "" and for text of only spaces such as "   ", so
                        // such a note is never saved and the dialog is handled as cancelled.
                        onCancelClick()
                    } else {
                        // The note object held by the state is changed in place, so the state's
                        // own note carries the new text from here on, and the callback receives
                        // that same object.
                        uiState.calendarNotes.notes = noteText
                        onConfirmClick(uiState.calendarNotes)
                    }
                }) {
                    Text(stringResource(R.string.ok))
                }
            }
        },
        dismissButton = {
            when (uiState) {
                is AddEditNotesState.AddEditNotesLoaded, AddEditNotesState.AddEditNotesDismissed -> {
                    // Loaded and Dismissed both offer Cancel; in Dismissed it sits beside the
                    // loading view.
                    TextButton(onClick = onCancelClick) {
                        Text(stringResource(R.string.cancel))
                    }
                }
                is AddEditNotesState.AddEditNotesError -> {
                    // Error labels the button Dismiss but calls the same onCancelClick.
                    TextButton(onClick = onCancelClick) {
                        Text(stringResource(R.string.dismiss))
                    }
                }
                // Initial has no buttons, so onDismissRequest (back press or a tap outside) is the
                // only way to close the dialog.
                AddEditNotesState.AddEditNotesInitial -> { }
            }
        },
        title = {
            if (uiState is AddEditNotesState.AddEditNotesLoaded) {
                Text(text = stringResource(R.string.notes), style = MaterialTheme.typography.titleLarge)
            }
        },
        text = {
            val showKeyboard = remember { mutableStateOf(true) }
            val focusRequester = remember { FocusRequester() }
            val keyboardController = LocalSoftwareKeyboardController.current
            when (uiState) {
                is AddEditNotesState.AddEditNotesError -> {
                    ErrorContent(Modifier.fillMaxWidth().wrapContentSize(), uiState.message)
                    // The effect runs once when this branch enters composition and turns
                    // showKeyboard off, so the effect below does not focus a text field that is
                    // not on screen.
                    LaunchedEffect(true) { showKeyboard.value = false }
                }
                AddEditNotesState.AddEditNotesInitial -> {
                    LaunchedEffect(true) { showKeyboard.value = false }
                }
                is AddEditNotesState.AddEditNotesLoaded -> {
                    // The focusRequester is attached only here, so focus requests do something
                    // only while the Loaded branch is composed.
                    TextField(
                        value = noteText,
                        onValueChange = { noteText = it },
                        modifier = Modifier
                            .sizeIn(minHeight = 120.dp)
                            .focusRequester(focusRequester),
                        textStyle = MaterialTheme.typography.bodyLarge,
                        placeholder = { Text(stringResource(R.string.notes_hint)) },
                        keyboardActions = KeyboardActions(onDone = {
                            if (noteText.isBlank()) {
                                // The Done key repeats the OK button's logic, so submitting from
                                // the keyboard and from the button behave the same way.
                                onCancelClick()
                            } else {
                                uiState.calendarNotes.notes = noteText
                                onConfirmClick(uiState.calendarNotes)
                            }
                        })
                    )
                    // showKeyboard is remembered across state changes. For example, Initial sets
                    // it to false, then Loaded sets it to true, and that change restarts the keyed
                    // effect below, which focuses the field and shows the keyboard.
                    LaunchedEffect(true) { showKeyboard.value = true }
                }
                AddEditNotesState.AddEditNotesDismissed -> {
                    // Dismissed shows the loading view in place of the text field.
                    LoadingContent(Modifier.fillMaxWidth().wrapContentSize())
                    LaunchedEffect(true) { showKeyboard.value = false }
                }
            }

            // Focus the text field again whenever the dialog window regains focus
            val view = LocalView.current
            val textFieldShown by rememberUpdatedState(uiState is AddEditNotesState.AddEditNotesLoaded)
            DisposableEffect(view) {
                // The listener is created once per view. It reads textFieldShown through
                // rememberUpdatedState, so it sees the current state rather than the state at the
                // time it was created.
                val viewTreeObserver = view.viewTreeObserver
                val onWindowFocusChanged = ViewTreeObserver.OnWindowFocusChangeListener { hasWindowFocus ->
                    if (hasWindowFocus && textFieldShown) focusRequester.requestFocus()
                }
                viewTreeObserver.addOnWindowFocusChangeListener(onWindowFocusChanged)
                // Removal reads view.viewTreeObserver again instead of reusing the saved instance,
                // because a View's observer can be replaced while the view is attached.
                onDispose { view.viewTreeObserver.removeOnWindowFocusChangeListener(onWindowFocusChanged) }
            }

            LaunchedEffect(showKeyboard.value, focusRequester) {
                // Focus goes to the text field before the keyboard is shown, so typing lands in
                // the field. The effect is keyed on the current value, so it runs again whenever
                // that value changes.
                if (showKeyboard.value) {
                    focusRequester.requestFocus()
                    // keyboardController can be null, and then only focus is requested.
                    keyboardController?.show()
                }
            }
        }
    )
}

/**
 * Stacks the notes box, a last-sync line and an optional reminder row. Both the switch and the
 * bell icon report changes through the same callback, together with calendarNotes2.
 */
@Composable
fun NotesReminderSection(
    calendarNotes2: CalendarNotes2,
    notesText: DialogText?,
    showNotesReminder: Boolean,
    showReminderSettings: Boolean,
    notesReminderText: DialogText,
    notesReminderTextColor: Color,
    lastSyncTime: Long,
    notesReminderEnabled: Boolean,
    onNotesReminderEnabledCheckChanged: (CalendarNotes2, Boolean) -> Unit,
    onReminderSettingsClick: () -> Unit,
    onNotesClick: (CalendarNotes2) -> Unit,
    onDeleteNotesClick: (CalendarNotes2) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        NotesSection(
            notesText = notesText,
            calendarNotes2 = calendarNotes2,
            onNotesClick = onNotesClick,
            onDeleteNotesClick = onDeleteNotesClick
        )
        // The sync line appears only when there are notes; LastSyncText also draws nothing when
        // lastSyncTime is 0.
        if (notesText != null) {
            LastSyncText(
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(4.dp)
                    .align(Alignment.End),
                lastSyncTime = lastSyncTime
            )
        }

        if (showNotesReminder) {
            Spacer(modifier = Modifier.height(8.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the text column all leftover width, which keeps the switch and
                // buttons at the row's end.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentHeight()
                ) {
                    Text(
                        text = stringResource(R.string.pref_reminder_notes),
                        style = MaterialTheme.typography.titleMedium
                    )
                    Text(
                        text = notesReminderText.resolve(),
                        color = notesReminderTextColor,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }

                if (showReminderSettings) {
                    // The switch keeps no state of its own and only reports the new value. The
                    // caller must pass that value back as notesReminderEnabled, or the switch
                    // stays where it was.
                    Switch(
                        checked = notesReminderEnabled,
                        onCheckedChange = { isChecked ->
                            onNotesReminderEnabledCheckChanged(calendarNotes2, isChecked)
                        }
                    )
                    Icon(
                        imageVector = if (notesReminderEnabled) Icons.Default.Notifications else Icons.Default.NotificationsOff,
                        contentDescription = if (notesReminderEnabled) "Notifications Enabled" else "Notifications Off",
                        modifier = Modifier
                            .padding(8.dp)
                            .clickable {
                                // Sends the inverse of the current value. For example, with
                                // reminders enabled a tap sends false, just as turning the switch
                                // off would.
                                onNotesReminderEnabledCheckChanged(calendarNotes2, !notesReminderEnabled)
                            }
                    )
                }

                // Opens the reminder settings
                IconButton(onClick = onReminderSettingsClick) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_schedule_black_24dp),
                        contentDescription = stringResource(R.string.reminder_settings)
                    )
                }
            }
        }
        // An 8dp gap always follows the section, whether or not the reminder row is shown.
        Spacer(modifier = Modifier.height(8.dp))
    }
}

/**
 * Follows the same state layout as the edit dialog, but there is no text entry. Confirm exists
 * only in Loaded and passes the state's note unchanged to onConfirmClick.
 */
@Composable
fun DeleteNotesDialog(
    uiState: DeleteNotesState,
    onDismissRequest: () -> Unit,
    onConfirmClick: (CalendarNotes2) -> Unit,
    onCancelClick: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            if (uiState is DeleteNotesState.DeleteNotesLoaded) {
                TextButton(onClick = { onConfirmClick(uiState.calendarNotes) }) {
                    Text(stringResource(R.string.confirm))
                }
            }
        },
        dismissButton = {
            when (uiState) {
                is DeleteNotesState.DeleteNotesLoaded, DeleteNotesState.DeleteNotesDismissed -> {
                    TextButton(onClick = onCancelClick) {
                        Text(stringResource(R.string.cancel))
                    }
                }
                is DeleteNotesState.DeleteNotesError -> {
                    TextButton(onClick = onCancelClick) {
                        Text(stringResource(R.string.dismiss))
                    }
                }
                DeleteNotesState.DeleteNotesInitial -> { }
            }
        },
        title = {
            if (uiState is DeleteNotesState.DeleteNotesLoaded) {
                Text(text = stringResource(R.string.notes_delete), style = MaterialTheme.typography.titleLarge)
            }
        },
        text = {
            when (uiState) {
                is DeleteNotesState.DeleteNotesError -> {
                    ErrorContent(Modifier.fillMaxWidth().wrapContentSize(), uiState.message)
                }
                DeleteNotesState.DeleteNotesInitial -> { }
                is DeleteNotesState.DeleteNotesLoaded -> {
                    Text(text = stringResource(R.string.are_you_sure), style = MaterialTheme.typography.bodyLarge)
                }
                DeleteNotesState.DeleteNotesDismissed -> {
                    // Dismissed shows the loading view, and Cancel stays available beside it.
                    LoadingContent(Modifier.fillMaxWidth().wrapContentSize())
                }
            }
        },
    )
}

/**
 * The sign of lastSyncTime picks the output. 0 composes nothing, so the modifier's padding takes
 * no space. A positive value is read as epoch milliseconds and shown as a date and time. A
 * negative value such as -1 shows the error icon and message.
 */
@Composable
fun LastSyncText(
    modifier: Modifier = Modifier.wrapContentWidth().padding(4.dp),
    lastSyncTime: Long,
) {
    val context = LocalContext.current
    if (lastSyncTime != 0L) {
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The same timestamp is formatted twice, once with the pattern from resources and once
            // with h:mm a. The two parts are joined by a space and inserted into the
            // data_last_sync string.
            if (lastSyncTime > 0) {
                Text(
                    text = DialogText.StringResource(
                        R.string.data_last_sync,
                        formatDate(
                            Date(lastSyncTime),
                            context.getString(R.string.date_format_pattern)
                        ) + " " + formatDate(Date(lastSyncTime), "h:mm a")
                    ).resolve(),
                    color = colorResource(R.color.text_secondary)
                )
            } else if (lastSyncTime < 0) {
                // The error icon's content description is a fixed English string, not a resource.
                Icon(
                    imageVector = Icons.Default.Error,
                    contentDescription = "Error",
                    tint = colorResource(R.color.error_color)
                )
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = DialogText.StringResource(R.string.data_sync_error).resolve(),
                    color = colorResource(R.color.error_color)
                )
            }
        }
    }
}

/**
 * The whole box sends calendarNotes2 to onNotesClick whether it shows notes or the hint, so an
 * empty box opens the same path as a filled one.
 */
@Composable
fun NotesSection(
    notesText: DialogText?,
    calendarNotes2: CalendarNotes2,
    onNotesClick: (CalendarNotes2) -> Unit,
    onDeleteNotesClick: (CalendarNotes2) -> Unit,
) {
    AddEditNotesTextBoxContainer(
        onContainerClick = { onNotesClick(calendarNotes2) },
    ) {
        if (notesText != null) {
            // The height stays between 48dp and 256dp and overflow is ellipsised, so a long note
            // is cut off instead of growing the box.
            Text(
                text = notesText.resolve(),
                modifier = Modifier
                    .padding(8.dp)
                    .weight(1f)
                    .heightIn(min = 48.dp, max = 256.dp),
                color = MaterialTheme.colorScheme.onSurface,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.bodyLarge
            )
        } else {
            // Hint shown while there are no notes
            Text(
                text = stringResource(R.string.notes_hint),
                modifier = Modifier
                    .padding(8.dp)
                    .weight(1f)
                    .height(48.dp),
                color = MaterialTheme.colorScheme.outline,
                style = MaterialTheme.typography.bodyLarge
            )
        }

        // Delete button, only when there are notes
        if (notesText != null) {
            // The IconButton handles its own click inside the clickable box, so tapping delete
            // calls onDeleteNotesClick and not onNotesClick. At 16dp the button is smaller than
            // the usual touch target.
            IconButton(
                onClick = { onDeleteNotesClick(calendarNotes2) },
                modifier = Modifier
                    .padding(4.dp)
                    .size(16.dp)
            ) {
                // The delete icon has no content description.
                Icon(imageVector = Icons.Default.Delete, contentDescription = null)
            }
        }
    }
}

/** The note a loaded dialog state holds (the states name it `data`). */
private val AddEditNotesState.AddEditNotesLoaded.calendarNotes: CalendarNotes2 get() = data

/**
 * The same accessor for the delete state, so DeleteNotesDialog can read the note as calendarNotes.
 */
private val DeleteNotesState.DeleteNotesLoaded.calendarNotes: CalendarNotes2 get() = data
