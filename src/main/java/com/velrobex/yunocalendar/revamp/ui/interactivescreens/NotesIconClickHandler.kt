/*
 * Callback that opens the notes screen for the given integer through the navigator.
 */
package com.velrobex.yunocalendar.revamp.ui.interactivescreens

internal class NotesIconClickHandler(private val viewModel: Interactive2ViewModel) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        viewModel.navigator.navigateToNotesScreen(p1)
    }
}
