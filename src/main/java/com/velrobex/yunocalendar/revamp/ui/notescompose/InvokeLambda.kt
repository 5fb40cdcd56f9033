/*
 * Adapts the stored click callback to Function0, calling it once per invocation.
 */
package com.velrobex.yunocalendar.revamp.ui.notescompose

class InvokeLambda(
    final val onClick: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        onClick()
    }

}
