/*
 * Adapts a three-argument item click to onItemClick, dropping the header string and passing only
 * the notes and the index.
 */
package com.velrobex.yunocalendar.revamp.ui.notescompose

import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2

class NotesItemClickLambda(
    final val onItemClick: (CalendarNotes2, Int) -> Unit
) : Function3<CalendarNotes2, String, Int, Unit> {
    public override operator fun invoke(notes: CalendarNotes2, header: String, idx: Int) {
        onItemClick(notes, idx)
    }

}
