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
        onSignInClick = ViewActionCallback(
            viewModel = viewModel,
        ),
        onReminderSettingsClick = ViewDialogAction(
            viewModel = viewModel,
        ),
        onBackClick = ShowMoreMenuAction(
            viewModel = viewModel,
            navController = navigator,
        ),
        view = viewModel.view,
    )
}
