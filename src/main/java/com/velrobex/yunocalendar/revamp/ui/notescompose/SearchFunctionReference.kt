/*
 * Stores each typed search query in the view model's query flow, replacing the previous one.
 */
package com.velrobex.yunocalendar.revamp.ui.notescompose

import kotlinx.coroutines.flow.update

class SearchFunctionReference(
    private val viewModel: NotesComposeViewModel
) : (String) -> Unit {
    override fun invoke(p1: String) {
        viewModel._searchQuery.update { p1 }
    }
}
