/*
 * Renders an AlertDialog in an animated-visibility scope, built from the current value of four
 * DialogText states and the activity's dismiss, primary and secondary actions.
 */
package com.velrobex.yunolibrary.ui.base.ads

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.dialog.AlertDialog
import app.dialog.DialogText
import com.velrobex.yunolibrary.ui.base.BaseComposeActivity

@Composable
fun AnimatedVisibilityScope.AdsBanner(
    activity: BaseComposeActivity<*>,
    bannerState: State<DialogText?>,
    contentState: State<DialogText?>,
    optionsState: State<DialogText?>,
    analyticsTextState: State<DialogText?>
) {
    // Reading each state's value here ties this composable to all four states, so a change to any
    // of them recomposes the dialog; null values are passed on unchanged.
    AlertDialog(
        activity.dismissAction,
        bannerState.value,
        contentState.value,
        optionsState.value,
        analyticsTextState.value,
        activity.primaryAction,
        activity.secondaryAction
    )
}
