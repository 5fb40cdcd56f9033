/*
 * Coroutine body that waits 200 ms, then sets the view model's reminder-prompt-shown flag to
 * false.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ContinuePressedCoroutine(
    private val viewModel: Main2ViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(200L)
        viewModel.isReminderPromptShown.value = false
    }
}
