/*
 * Maps each emission of the reminder settings flow to whether the given day count is among the
 * selected days to remind. Because it maps the live flow rather than reading once, the result
 * updates whenever the stored set changes.
 */
package app.calendar.prefs

import com.velrobex.francecalendar.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

fun interestedInXDaysReminder(repository: ReminderSettingsPreferencesRepositoryImpl, days: Int): Flow<Boolean> {

      val reminderSettingsFlow = repository.createReminderSettingsFlow()

      return reminderSettingsFlow.map { preferences ->

          val context = repository.context

          val daysToRemindKey = PreferenceKeys.getDaysToRemindPref(context)

          var daysToRemind: Set<String>? = preferences[daysToRemindKey]

          // Nothing stored yet: use the default days from resources
          if(daysToRemind == null){
              val resources = repository.context.resources
              val defaultDays = resources.getStringArray(R.array.pref_reminder_array_days_to_remind_values_default)
              daysToRemind = defaultDays.toSet()
          }

          // The set holds strings, so days = 3 matches only an entry "3". A stored but empty set
          // gives false and does not fall back to the defaults.
          return@map daysToRemind.contains(days.toString())
      }
  }
