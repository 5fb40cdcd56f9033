package com.velrobex.yunocalendar.revamp.ui.notescompose

import kotlinx.coroutines.CoroutineScope

class NotesScreenCollectSuspendLambda(
    final val viewModel: NotesComposeViewModel,
    final val focusController: c1.q_2
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Suspends until actionFlow completes or the calling coroutine is cancelled.
        viewModel.actionFlow.collect(NotesFlowCollector(focusController))
    }

}
