/*
 * Suspends until the reminder settings flow yields its first value, then returns that value.
 */
package app.calendar.datamanager

import kotlinx.coroutines.flow.first

class ReminderSettingsSuspend(private val dataManager: DataManagerImpl) {
    suspend operator fun invoke() = dataManager.reminderSettingsFlow().first()
}
