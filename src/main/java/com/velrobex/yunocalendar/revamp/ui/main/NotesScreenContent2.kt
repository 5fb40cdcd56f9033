package com.velrobex.yunocalendar.revamp.ui.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.velrobex.yunocalendar.revamp.ui.notescompose.NotesScreen
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

/**
 * Composable content that builds the notes screen; the incoming NavBackStackEntry argument and changed flags are
 * ignored.
 */
class NotesScreenContent2(private val viewModel: Main2ViewModel, private val navController: NavHostController) : (NavBackStackEntry, Composer, Int) -> Unit {
    @Composable
    override fun invoke(it: NavBackStackEntry, composer: Composer, changed: Int) {
        NotesScreen(
            ShowCalendarSettingsAction(viewModel, navController),
            ViewNotifyV2Action(viewModel),
            ViewNotifyM0Action(viewModel),
            view = viewModel.view,
        )
    }
}
