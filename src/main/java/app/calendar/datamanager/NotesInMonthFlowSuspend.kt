/*
 * Bundles the nullable enabled flag, the reminder settings and a (year, month) pair into one
 * Triple.
 */
package app.calendar.datamanager

import com.velrobex.yunocalendar.revamp.data.local.prefs.model.ReminderSettingsPreferences

class NotesInMonthFlowSuspend {
    suspend operator fun invoke(
            isEnabled: Boolean?,
            reminderSettings: ReminderSettingsPreferences,
            year: Int,
            month: Int
    ) = Triple(isEnabled, reminderSettings, year to month)
}
