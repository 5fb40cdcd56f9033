/*
 * Accepts a CalendarNotes2 and discards it, letting the preview supply a notes callback.
 */
package com.velrobex.yunocalendar.revamp.ui.calendarcelldetails

import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2

object NoOpNotesHandler : (CalendarNotes2) -> Unit {
    override fun invoke(notes: CalendarNotes2) {
    }
}
