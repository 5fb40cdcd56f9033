/*
 * Holds observable dialog state for a Compose screen: visibility flags for progress, alert and
 * selection dialogs, with the alert's texts and the selection dialog's title and labels.
 */
package app.ui.base

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.dialog.DialogText

/**
 * Every dialog starts hidden, with null texts and empty labels; setting a holder's value
 * recomposes the composables that read it.
 */
data class BaseComposeUiState(
    val progressDialogVisibilityState: MutableState<Boolean> = mutableStateOf(false),
    val alertDialogVisibilityState: MutableState<Boolean> = mutableStateOf(false),
    val alertDialogTitleState: MutableState<DialogText?> = mutableStateOf(null),
    val alertDialogMessageState: MutableState<DialogText?> = mutableStateOf(null),
    val alertDialogConfirmButtonTextState: MutableState<DialogText?> = mutableStateOf(null),
    val alertDialogDismissButtonTextState: MutableState<DialogText?> = mutableStateOf(null),
    val selectionDialogVisibilityState: MutableState<Boolean> = mutableStateOf(false),
    val selectionDialogTitleState: MutableState<DialogText?> = mutableStateOf(null),
    val selectionDialogActionLabelsState: MutableState<List<DialogText>> = mutableStateOf(emptyList())
)
