/*
 * For each reminder settings snapshot, emits whether the given day count is one of the selected
 * days-before values for birthday reminders. When that preference has no stored value, the default
 * value array from resources is used instead.
 */
package app.calendar.prefs

import com.velrobex.francecalendar.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class InterestedInXDaysBirthdaysReminderBlock(
    private val repository: ReminderSettingsPreferencesRepositoryImpl,
    private val daysRemind: Int
) : suspend (CoroutineScope) -> Flow<Boolean> {
    override suspend operator fun invoke(scope: CoroutineScope): Flow<Boolean> = repository.createReminderSettingsFlow().map { preferences ->
        val prefValues = preferences[PrefKeys.getDaysToRemindBirthdaysPref(repository.context)
        ] ?: repository.context.resources.getStringArray(
            R.array.pref_reminder_array_days_to_remind_birthdays_values_default
        ).toSet()
        // The comparison is by string, so daysRemind 3 matches the stored entry "3".
        return@map prefValues.contains(daysRemind.toString())
    }
}
