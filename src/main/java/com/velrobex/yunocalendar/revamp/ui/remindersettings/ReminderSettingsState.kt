/*
 * Three screen states: loading, settings with the reminder flag and time text, or permission
 * needed.
 */
package com.velrobex.yunocalendar.revamp.ui.remindersettings

sealed interface ReminderSettingsState {
    object Loading : ReminderSettingsState

    data class Success(
        val isReminderEnabled: Boolean,
        val reminderTimeText: String,
    ) : ReminderSettingsState

    object PermissionRequired : ReminderSettingsState
}
