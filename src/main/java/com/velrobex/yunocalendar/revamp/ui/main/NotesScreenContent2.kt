package com.velrobex.yunocalendar.revamp.ui.main

import androidx.compose.runtime.Composable
import com.velrobex.yunocalendar.revamp.ui.notescompose.NotesScreen
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

/**
 * Composable content that builds the notes screen; the incoming NavBackStackEntry argument and changed flags are
 * ignored.
 */
class NotesScreenContent2(private val viewModel: Main2ViewModel, private val navController: NavHostController) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        NotesScreen(
            ShowCalendarSettingsAction(viewModel, navController),
            ViewNotifyV2Action(viewModel),
            ViewNotifyM0Action(viewModel),
            view = viewModel.view,
        )
    }
}
