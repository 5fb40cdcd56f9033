package com.velrobex.yunocalendar.revamp.ui.notescompose

import kotlinx.coroutines.flow.FlowCollector

class NotesFlowCollector(
    final val focusController: c1.q_2
) : FlowCollector<Unit> {
    /**
     * Every emission calls focusController.b(); the Unit value carries no data.
     */
    override suspend fun emit(value: Unit) {
        focusController.b()
    }

}
