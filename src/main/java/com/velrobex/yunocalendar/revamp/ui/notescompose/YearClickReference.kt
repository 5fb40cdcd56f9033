/*
 * Passes a clicked year straight to the view model's year handler.
 */
package com.velrobex.yunocalendar.revamp.ui.notescompose

class YearClickReference(
    private val viewModel: NotesComposeViewModel
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        viewModel.onYearClick(p1)
    }
}
