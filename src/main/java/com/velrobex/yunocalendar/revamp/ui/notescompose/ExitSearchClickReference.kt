/*
 * Leaves search mode by setting the view model's search mode flow to false.
 */
package com.velrobex.yunocalendar.revamp.ui.notescompose

import kotlinx.coroutines.flow.update

class ExitSearchClickReference(
    private val viewModel: NotesComposeViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel._isSearchMode.update { false }
    }
}
