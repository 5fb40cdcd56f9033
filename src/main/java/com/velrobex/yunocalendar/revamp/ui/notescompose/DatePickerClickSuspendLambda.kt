/*
 * Sends one Unit signal into the view model's date-picker channel, suspending while the channel
 * cannot accept it.
 */
package com.velrobex.yunocalendar.revamp.ui.notescompose

import kotlinx.coroutines.CoroutineScope

class DatePickerClickSuspendLambda(
    final val viewModel: NotesComposeViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.datePickerClickChannel.send(Unit)
    }

}
