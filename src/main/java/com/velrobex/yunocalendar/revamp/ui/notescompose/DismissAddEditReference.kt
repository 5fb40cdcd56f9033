/*
 * Callback that dismisses the add or edit notes dialog through the view model.
 */
package com.velrobex.yunocalendar.revamp.ui.notescompose

class DismissAddEditReference(
    private val viewModel: NotesComposeViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onDismissAddEditNotesDialog()
    }
}
