/*
 * Clears a non-empty search query first, and only an already empty query lets the action dismiss.
 */
package com.velrobex.yunocalendar.revamp.ui.notescompose

class ClearOrDismissAction(
    val query: String,
    val onQueryChanged: (String) -> Unit,
    val onDismiss: () -> Unit
) : () -> Unit {
    override fun invoke() {
        if (query.isNotEmpty()) {
            onQueryChanged("")
        } else {
            onDismiss()
        }
    }
}
