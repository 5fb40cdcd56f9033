/*
 * Two composables turn a dialog UI state into a Material 3 AlertDialog, or into nothing when the
 * state is not Shown. The dialog stays on screen for as long as the caller keeps passing a Shown
 * state, so the callbacks have to switch the state to take it down.
 */
package dialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.velrobex.yunocalendar.revamp.ui.interactivescreens.ActionDialogUiState
import com.velrobex.yunocalendar.revamp.ui.interactivescreens.InfoDialogUiState

/** A confirm/cancel dialog; Hidden shows nothing. */
@Composable
fun ActionDialog(state: ActionDialogUiState, onConfirm: () -> Unit, onDismiss: () -> Unit, onCancel: () -> Unit) {
    // The early return smart-casts state to Shown for the title and message reads below. A back
    // press or an outside tap goes to onDismiss, not to onCancel.
    if (state !is ActionDialogUiState.Shown) return
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(state.title.asString()) },
        text = { Text(state.message.asString()) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(android.R.string.ok)) } },
        dismissButton = { TextButton(onClick = onCancel) { Text(stringResource(android.R.string.cancel)) } },
    )
}

/** A message dialog with an OK button; Hidden shows nothing. */
@Composable
fun InfoDialog(state: InfoDialogUiState, onConfirm: () -> Unit, onDismiss: () -> Unit, onCancel: () -> Unit) {
    // Unlike ActionDialog there is no cancel button, so only onConfirm and onDismiss are wired to
    // the dialog.
    if (state !is InfoDialogUiState.Shown) return
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(state.title.asString()) },
        text = { Text(state.message.asString()) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(android.R.string.ok)) } },
    )
}
