/*
 * For each reminder settings snapshot, emits whether the given day count is one of the selected
 * days-before values for note reminders. When that preference is unset, the default value array
 * from resources is used.
 */
package app.calendar.prefs

import com.velrobex.francecalendar.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class InterestedInXDaysNotesReminderBlock(
    private val repository: ReminderSettingsPreferencesRepositoryImpl,
    private val daysToRemind: Int
) : suspend (CoroutineScope) -> Flow<Boolean> {
    override suspend operator fun invoke(scope: CoroutineScope): Flow<Boolean> = repository.createReminderSettingsFlow().map { preferences ->
        val prefValues = preferences[PrefKeys.getDaysToRemindNotesPref(repository.context)
        ] ?: repository.context.resources.getStringArray(
            R.array.pref_reminder_array_days_to_remind_notes_values_default
        ).toSet()
        // As the lambda's last expression, this is the emitted value. Day 7 matches only the exact
        // string "7".
        prefValues.contains(daysToRemind.toString())
    }
}
