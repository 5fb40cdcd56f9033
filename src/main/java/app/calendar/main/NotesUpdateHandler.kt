/*
 * Opens the notes page for a tapped note by forwarding it to the view model's view; nothing
 * happens while the view is null.
 */
package app.calendar.main

import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import com.velrobex.yunocalendar.revamp.ui.main.Main2ViewModel

internal class NotesUpdateHandler(
    private val viewModel: Main2ViewModel,
) : (CalendarNotes2) -> Unit {

    override fun invoke(calendarNotes2: CalendarNotes2) {
        viewModel.view?.openCalendarNotes(calendarNotes2)
    }
}
