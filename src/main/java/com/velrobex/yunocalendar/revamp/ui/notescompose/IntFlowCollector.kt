/*
 * Flow collector that passes each emitted Int straight to the onValue callback.
 */
package com.velrobex.yunocalendar.revamp.ui.notescompose

import kotlinx.coroutines.flow.FlowCollector

class IntFlowCollector(
    private final val onValue: (Int) -> Unit
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        onValue(value)
    }

}
