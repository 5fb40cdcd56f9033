package com.velrobex.yunocalendar.revamp.ui.notescompose

import kotlinx.coroutines.flow.FlowCollector

class NotesFlowCollector(
    final val focusController: androidx.compose.ui.focus.FocusManager
) : FlowCollector<Unit> {
    /**
     * Every emission calls focusController.clearFocus(); the Unit value carries no data.
     */
    override suspend fun emit(value: Unit) {
        focusController.clearFocus()
    }

}
