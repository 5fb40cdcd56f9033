/*
 * A do-nothing default callback that ignores a notes item and a flag.
 */
package com.velrobex.yunocalendar.revamp.ui.calendarcelldetails

import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2

val CalendarNotesCallback = { _: CalendarNotes2, _: Boolean -> }
