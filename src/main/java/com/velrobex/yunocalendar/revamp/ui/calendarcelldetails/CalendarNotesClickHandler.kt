/*
 * A default click handler for a notes item that does nothing.
 */
package com.velrobex.yunocalendar.revamp.ui.calendarcelldetails

import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2

val CalendarNotesClickHandler: (CalendarNotes2) -> Unit = {}
