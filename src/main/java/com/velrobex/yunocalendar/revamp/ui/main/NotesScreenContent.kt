package com.velrobex.yunocalendar.revamp.ui.main

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.velrobex.yunocalendar.revamp.ui.notescompose.NotesScreen

/**
 * Sign-in opens the sync status and the reminder row opens the reminder settings (dismissDialog).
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
