/*
 * Suspending step that passes the given theme string to the data manager's saveFirebaseToken.
 */
package com.velrobex.yunocalendar.revamp.ui.settings

class SetThemeCoroutine(
    private val model: SettingsComposeViewModel,
    private val theme: String,
) {
    suspend operator fun invoke() {
        model.dataManager.saveFirebaseToken(theme)
    }
}
