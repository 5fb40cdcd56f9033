/*
 * Toggles a note's reminder. When the note supports reminders, a progress dialog is shown and the
 * toggle runs as a coroutine in the view model's scope; otherwise a toast with the
 * reminder-not-enabled message is shown.
 */
package com.velrobex.yunocalendar.revamp.ui.notescompose

import androidx.lifecycle.viewModelScope
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import kotlinx.coroutines.launch
import notes.compose.ReminderToggleAction

class ReminderToggleReference(
    private val viewModel: NotesComposeViewModel
) : (CalendarNotes2, String, Int, Boolean) -> Unit {
    override fun invoke(p1: CalendarNotes2, p2: String, index: Int, reminderEnabled: Boolean) {
        if (p1.isReminderFunctionSupported) {
            viewModel.view?.showProgressDialog()
            viewModel.viewModelScope.launch(block = ReminderToggleAction(viewModel, p1, reminderEnabled))
        } else {
            viewModel.view?.showToast(R.string.pref_reminder_summary_not_enabled)
        }
    }
}
