package com.velrobex.yunocalendar.revamp.ui.main

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.velrobex.yunocalendar.revamp.ui.notescompose.NotesScreen

/**
 * Sign-in starts the drawer's sign-in (showLogin) and the reminder row opens the reminder settings (dismissDialog).
 */
@Composable
fun NotesScreenContent(
    viewModel: Main2ViewModel,
    navigator: NavHostController,
) {
    NotesScreen(
        onSignInClick = ViewNotifyV2Action(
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
