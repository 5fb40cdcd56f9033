package com.velrobex.yunolibrary.ui.base

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.dialog.ActionsDialog
import app.ui.base.BaseComposeViewModel

/**
 * Dialogs are driven only by the view model's UI state; screen content comes from renderContent.
 */
class ActivityContent (private val activity: BaseComposeActivity<BaseComposeViewModel<*, *>>) {
    @Composable
    operator fun invoke() {
        activity.renderContent(activity.viewModel)
        val uiState = activity.viewModel.getUiState()
        // remember has no keys, so these state holders are read once per composition and later
        // replacements from getUiState are ignored.
        val progressDialogVisibilityState = remember { uiState.getProgressDialogVisibilityState() }
        val alertDialogVisibilityState = remember { uiState.getAlertDialogVisibilityState() }
        val alertDialogTitle = remember { uiState.getAlertDialogTitleState() }
        val alertDialogMessage = remember { uiState.getAlertDialogMessageState() }
        val alertDialogConfirmButtonTextState = remember { uiState.getAlertDialogConfirmButtonTextState() }
        val alertDialogDismissButtonTextState = remember { uiState.getAlertDialogDismissButtonTextState() }
        val selectionDialogVisibilityState = remember { uiState.getSelectionDialogVisibilityState() }
        val selectionDialogTitleState = remember { uiState.getSelectionDialogTitleState() }
        val selectionDialogActionsLabelState = remember { uiState.getSelectionDialogActionLabelsState() }
        AnimatedVisibility(
            visible = progressDialogVisibilityState.value
        ) {
            AnimatedDialogContent(activity)
        }


        AnimatedVisibility(
            visible = alertDialogVisibilityState.value
        ) {
            // States are passed unread, so the dialog reads them and recomposes alone when text
            // changes.
            AnimatedDialogHost(
                activity,
                alertDialogTitle,
                alertDialogMessage,
                alertDialogConfirmButtonTextState,
                alertDialogDismissButtonTextState
            )

        }


        AnimatedVisibility(visible = selectionDialogVisibilityState.value){
            ActionsDialog(selectionDialogTitleState.value, selectionDialogActionsLabelState.value, activity.actionHandler, activity.hideActionsCallback)
        }
    }
}
