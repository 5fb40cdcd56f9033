/*
 * Same shape as the click adapter: the header is discarded, and onItemSelect receives only the
 * notes item and its index.
 */
package com.velrobex.yunocalendar.revamp.ui.notescompose

import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2

class NotesItemSelectLambda(
    final val onItemSelect: (CalendarNotes2, Int) -> Unit
) : Function3<CalendarNotes2, String, Int, Unit> {
    public override operator fun invoke(notes: CalendarNotes2, header: String, idx: Int) {
        onItemSelect(notes, idx)
    }

}
