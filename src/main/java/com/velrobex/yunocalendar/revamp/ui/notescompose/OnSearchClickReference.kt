/*
 * Each invocation sets the view model's busy flag to true; nothing here resets it.
 */
package com.velrobex.yunocalendar.revamp.ui.notescompose

import kotlinx.coroutines.flow.update

class OnSearchClickReference(
    private final val model: NotesComposeViewModel
) : Function0<Unit> {
    override fun invoke() {
        model.isBusyState.update { true }
    }

}
