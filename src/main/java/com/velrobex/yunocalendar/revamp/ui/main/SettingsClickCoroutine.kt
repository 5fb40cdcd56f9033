/*
 * After a 200 ms delay, marks the reminder prompt as no longer shown.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import kotlinx.coroutines.delay

class SettingsClickCoroutine(val model: Main2ViewModel) {
    suspend fun run() {
        delay(200)
        model.isReminderPromptShown.value = false
    }
}
