/*
 * Shows the reminder prompt when the user tries to exit: at once in most cases, but when the
 * exit-ad state is YES on a first launch it first closes the view's dialog and waits 500 ms.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.ads2.TriState

class ExitAttemptCoroutine(private val viewModel: Main2ViewModel) {
    suspend fun run() {
        if (viewModel.exitAdState != TriState.YES) {
            viewModel.isReminderPromptShown.value = true
            return
        }
        val firstLaunch = viewModel.dataManager.isFirstLaunch()
        if (firstLaunch) {
            viewModel.view?.closeDialog()
            // The delay runs on the main dispatcher, so the prompt state is written there.
            withContext(Dispatchers.Main) {
                ExitDelayCoroutine(viewModel).run()
            }
        } else {
            viewModel.isReminderPromptShown.value = true
        }
    }

    class ExitDelayCoroutine(private val viewModel: Main2ViewModel) {
        suspend fun run() {
            delay(500)
            viewModel.isReminderPromptShown.value = true
        }
    }
}
