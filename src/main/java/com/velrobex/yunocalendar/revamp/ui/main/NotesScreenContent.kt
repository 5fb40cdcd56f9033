package com.velrobex.yunocalendar.revamp.ui.main

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.velrobex.yunocalendar.revamp.ui.notescompose.NotesScreen

/**
 * showBillingResult opens the sync status and dismissDialog closes the view's dialog.
 */
@Composable
fun NotesScreenContent(
    viewModel: Main2ViewModel,
    navigator: NavHostController,
) {
    NotesScreen(
        showBillingResult = ViewActionCallback(
            viewModel = viewModel,
        ),
        dismissDialog = ViewDialogAction(
            viewModel = viewModel,
        ),
        showMoreMenuAction = ShowMoreMenuAction(
            viewModel = viewModel,
            navigator = navigator,
        ),
        view = viewModel.view,
    )
}
