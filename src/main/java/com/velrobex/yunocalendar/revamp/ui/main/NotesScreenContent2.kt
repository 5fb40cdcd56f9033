package com.velrobex.yunocalendar.revamp.ui.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.velrobex.yunocalendar.revamp.ui.notescompose.NotesScreen
import x4.h_2
import x4.x_2

/**
 * Composable content that builds the notes screen; the incoming h_2 argument and changed flags are
 * ignored.
 */
class NotesScreenContent2(private val viewModel: Main2ViewModel, private val navController: x_2) : (h_2, Composer, Int) -> Unit {
    @Composable
    override fun invoke(it: h_2, composer: Composer, changed: Int) {
        NotesScreen(
            ShowCalendarSettingsAction(viewModel, navController),
            ViewNotifyV2Action(viewModel),
            ViewNotifyM0Action(viewModel),
            view = viewModel.view,
        )
    }
}
