/*
 * Wraps the view model's date picker handler as a click callback.
 */
package com.velrobex.yunocalendar.revamp.ui.notescompose

class DatePickerClickReference(
    private val viewModel: NotesComposeViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onDatePickerClick()
    }
}
