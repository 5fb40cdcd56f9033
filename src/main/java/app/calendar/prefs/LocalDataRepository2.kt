package app.calendar.prefs

import com.velrobex.yunocalendar.revamp.data.local.prefs.model.ReminderSettingsPreferences
import kotlinx.coroutines.flow.Flow

interface LocalDataRepository2 {

    /**
     * The days before a note to remind of, ascending.
     */
    suspend fun getInterestedInXDaysReminderForNotesIntList(): List<Int>

    /**
     * The days before a holiday to remind of, ascending.
     */
    suspend fun getInterestedInXDaysReminderIntList(): List<Int>

    /**
     * The hour of day (0..23) at which reminders are shown.
     */
    suspend fun setReminderTimeIndex(reminderTimeIndex: Int)

    /**
     * The 24 labels of the reminder hours; the index is the hour of day.
     */
    fun getReminderTimeOptions(): ArrayList<String>

    fun getReminderSettings(): ReminderSettingsPreferences

    fun observeReminderSettings(): Flow<ReminderSettingsPreferences>

    suspend fun isInterestedInXDaysNotesReminder(day: Int): Boolean

    suspend fun enableNotesReminderByDefault()

    suspend fun getReminderTimeDisplayText(): String

    suspend fun isInterestedInXDaysBirthdaysReminder(day: Int): Boolean

    suspend fun isInterestedInXDaysReminder(day: Int): Boolean

    suspend fun setReminderEnabled(enabled: Boolean)

    fun getReminderTimeFlow(): Flow<Int>
}
