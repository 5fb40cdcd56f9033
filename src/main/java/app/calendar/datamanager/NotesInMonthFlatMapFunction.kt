/*
 * Hands a flow collector the notes of one month, each value mapped by a continuation told whether
 * reminders are active.
 */
package app.calendar.datamanager

import com.velrobex.yunocalendar.revamp.data.local.prefs.model.ReminderSettingsPreferences
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.mapLatest

internal class NotesInMonthFlatMapFunction(private val this_DataManager: DataManagerImpl): suspend (FlowCollector<Any?>, Triple<Boolean?, ReminderSettingsPreferences, Pair<Int, Int>>) -> Unit {

	/**
	 * The triple holds the permission flag, where null counts as not given, the reminder settings
	 * and a year and month pair.
	 */
	override suspend operator fun invoke(fc: FlowCollector<Any?>, isReminderPermissionGiven: Triple<Boolean?, ReminderSettingsPreferences, Pair<Int, Int>>) {
		val reminderSettings = isReminderPermissionGiven.second
		val yearMonth = isReminderPermissionGiven.third
		val year = yearMonth.first
		val month = yearMonth.second

		// reminders count as active only when enabled in the settings and the permission is given
		val remindersActive = reminderSettings.reminderEnabled && isReminderPermissionGiven.first == true
		// emitAll suspends until the notes flow completes; mapLatest cancels an unfinished
		// transform once a newer value arrives.
		fc.emitAll(this_DataManager.getNotesInMonthFlow(year, month).mapLatest(transform = CalendarNotesMapContinuation(this_DataManager, remindersActive)))
	}
}
