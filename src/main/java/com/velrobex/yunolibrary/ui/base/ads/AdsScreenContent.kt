package com.velrobex.yunolibrary.ui.base.ads

import app.ui.base.uiState
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import app.ads.AdsComposeContent
import app.ads2.TriState

/**
 * Compose content of an ads activity: the screen above its banner, then the progress, alert and
 * selection dialogs of the view model's UI state, each shown while its visibility state is true.
 */
@Composable
fun AdsScreenContent(activity: BaseAdsComposeActivity<*>) {
    val viewModel = activity.getViewModel()
    val adStateFlow = remember(viewModel) { viewModel.getAdStateFlow() }
    val adState = adStateFlow.collectAsState(TriState.DUNNO)
    ConstraintLayout(Modifier.fillMaxSize()) {
        AdsComposeContent(this, {}, adState, activity)
    }
    val uiState = viewModel.uiState
    AnimatedVisibility(visible = uiState.progressDialogVisibilityState.value) {
        AdsContent(activity)
    }
    AnimatedVisibility(visible = uiState.alertDialogVisibilityState.value) {
        AdsBanner(
            activity,
            uiState.alertDialogTitleState,
            uiState.alertDialogMessageState,
            uiState.alertDialogConfirmButtonTextState,
            uiState.alertDialogDismissButtonTextState,
        )
    }
    AnimatedVisibility(visible = uiState.selectionDialogVisibilityState.value) {
        AdsPlacement(activity, uiState.selectionDialogTitleState, uiState.selectionDialogActionLabelsState)
    }
}
