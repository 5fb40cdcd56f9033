/*
 * Function4 wrapper that forwards a notes item action, with its title, index and calendar flag,
 * unchanged and in the same order to onItemAction.
 */
package com.velrobex.yunocalendar.revamp.ui.notescompose

import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2

class NotesItemActionLambda(
    final val onItemAction: (CalendarNotes2, String, Int, Boolean) -> Unit
) : Function4<CalendarNotes2, String, Int, Boolean, Unit> {
    public override operator fun invoke(
        notes: CalendarNotes2,
        title: String,
        idx: Int,
        isCalendar: Boolean
    ) {
        onItemAction(notes, title, idx, isCalendar)
    }

}
