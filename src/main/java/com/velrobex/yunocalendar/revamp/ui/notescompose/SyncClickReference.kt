/*
 * Shows the progress dialog, then runs the sync in the view model's scope, so the sync is
 * cancelled when the view model is cleared.
 */
package com.velrobex.yunocalendar.revamp.ui.notescompose

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import notes.compose.SyncAction

class SyncClickReference(
    private val viewModel: NotesComposeViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.view?.showProgressDialog()
        viewModel.viewModelScope.launch(block = SyncAction(viewModel))
    }
}
