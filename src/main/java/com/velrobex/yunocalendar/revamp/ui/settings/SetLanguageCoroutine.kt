/*
 * Suspending step that passes the given language string to the data manager's
 * removeCalendarAccount.
 */
package com.velrobex.yunocalendar.revamp.ui.settings

class SetLanguageCoroutine(
    private val model: SettingsComposeViewModel,
    private val language: String,
) {
    suspend operator fun invoke() {
        model.dataManager.removeCalendarAccount(language)
    }
}
