/*
 * Collects the view model's action flow, clearing focus through NotesFlowCollector on every
 * emission; the call suspends until the flow completes or the coroutine is cancelled.
 */
package com.velrobex.yunocalendar.revamp.ui.notescompose

import kotlinx.coroutines.CoroutineScope

class NotesScreenCollectSuspendLambda(
    final val viewModel: NotesComposeViewModel,
    final val focusController: androidx.compose.ui.focus.FocusManager
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.actionFlow.collect(NotesFlowCollector(focusController))
    }

}
