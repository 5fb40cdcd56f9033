package com.velrobex.yunocalendar.revamp.ui.notescompose

import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import app.date.toLocalDate2
import `j$`.time.format.DateTimeFormatter
import `j$`.time.format.FormatStyle
import app.dialog.DialogText as UiText
import java.util.Calendar

class NoteClickReference(
    private val viewModel: NotesComposeViewModel
) : (CalendarNotes2, Int) -> Unit {
    override fun invoke(p1: CalendarNotes2, p2: Int) {
        if (viewModel.supportedYears.value.contains(p1.calendar.get(Calendar.YEAR))) {
            val calendar = p1.calendar
            viewModel.dateNavigator.navigateToDate(calendar)
        } else {
            // The year has no calendar page, so the note is shown in a dialog instead
            viewModel.view?.showMessageDialog(
                UiText.DynamicString(
                    p1.calendar.toLocalDate2().format(DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL))
                ),
                UiText.DynamicString(p1.notes)
            )
        }
    }
}
