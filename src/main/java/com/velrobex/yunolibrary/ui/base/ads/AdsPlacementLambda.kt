/*
 * Renders an ActionsDialog from the current title and action-text list, handing it the activity's
 * actionHandler and hideActionsCallback.
 */
package com.velrobex.yunolibrary.ui.base.ads

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.dialog.ActionsDialog
import app.dialog.DialogText
import com.velrobex.yunolibrary.ui.base.BaseComposeActivity

@Composable
fun AnimatedVisibilityScope.AdsPlacement(
    activity: BaseComposeActivity<*>,
    titleState: State<DialogText?>,
    dialogActionsState: State<List<DialogText>>
) {
    // Reading both values here recomposes the dialog when the title or list changes; an empty list
    // is passed on as is.
    ActionsDialog(
        titleState.value,
        dialogActionsState.value,
        activity.actionHandler,
        activity.hideActionsCallback,
    )
}
