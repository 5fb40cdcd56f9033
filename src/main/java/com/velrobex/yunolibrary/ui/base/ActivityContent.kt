/*
 * Draws the activity's own screen, then layers three base overlays above it, each driven by a
 * visibility state in the view model's baseUiState. The screen is rendered first, so the overlays
 * declared after it draw on top. Each AnimatedVisibility block animates in and out on its own. The
 * progress flag shows AdsContent, the alert flag shows AdsBanner with the alert text states, and
 * the selection flag shows ActionsDialog.
 */
package com.velrobex.yunolibrary.ui.base

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.dialog.ActionsDialog
import app.ui.base.BaseComposeViewModel
import com.velrobex.yunolibrary.ui.base.ads.AdsBanner
import com.velrobex.yunolibrary.ui.base.ads.AdsContent
import com.velrobex.yunolibrary.ui.base.ads.AdsPlacement

class ActivityContent (private val activity: BaseComposeActivity<BaseComposeViewModel<*, *>>) {
    @Composable
    operator fun invoke() {
        activity.renderContent(activity.viewModel)
        val uiState = activity.viewModel.baseUiState
        // Each remember keeps the state holder taken at first composition, and reading .value
        // later recomposes when that holder changes; a holder later replaced inside baseUiState
        // would not be seen here.
        val progressDialogVisibilityState = remember { uiState.progressDialogVisibilityState }
        val alertDialogVisibilityState = remember { uiState.alertDialogVisibilityState }
        val alertDialogTitle = remember { uiState.alertDialogTitleState }
        val alertDialogMessage = remember { uiState.alertDialogMessageState }
        val alertDialogConfirmButtonTextState = remember { uiState.alertDialogConfirmButtonTextState }
        val alertDialogDismissButtonTextState = remember { uiState.alertDialogDismissButtonTextState }
        val selectionDialogVisibilityState = remember { uiState.selectionDialogVisibilityState }
        val selectionDialogTitleState = remember { uiState.selectionDialogTitleState }
        val selectionDialogActionsLabelState = remember { uiState.selectionDialogActionLabelsState }
        AnimatedVisibility(
            visible = progressDialogVisibilityState.value
        ) {
            AdsContent(activity)
        }


        AnimatedVisibility(
            visible = alertDialogVisibilityState.value
        ) {
            // The holders themselves, not their values, are passed, so AdsBanner reads the title,
            // message and button texts itself.
            AdsBanner(
                activity,
                alertDialogTitle,
                alertDialogMessage,
                alertDialogConfirmButtonTextState,
                alertDialogDismissButtonTextState
            )

        }


        AnimatedVisibility(visible = selectionDialogVisibilityState.value){
            // Title and labels are read as values here, so this block recomposes when they change;
            // the activity's actionHandler and hideActionsCallback are passed through unchanged.
            ActionsDialog(selectionDialogTitleState.value, selectionDialogActionsLabelState.value, activity.actionHandler, activity.hideActionsCallback)
        }
    }
}
