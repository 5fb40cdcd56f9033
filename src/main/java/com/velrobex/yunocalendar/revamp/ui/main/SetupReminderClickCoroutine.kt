/*
 * Suspends while the data manager fetches account settings, with nothing after it.
 */
package com.velrobex.yunocalendar.revamp.ui.main

class SetupReminderClickCoroutine(val model: Main2ViewModel) {
    suspend fun run() {
        model.dataManager.fetchAccountSettings()
    }
}
