/*
 * Clears the reminder prompt flag after a 200 ms delay.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import kotlinx.coroutines.delay

class WebsiteClickCoroutine(private val viewModel: Main2ViewModel) {
    suspend fun run() {
        delay(200)
        viewModel.isReminderPromptShown.value = false
    }
}
