package app.calendar.prefs

import kotlinx.coroutines.flow.Flow

interface LocalDataRepository2 {

    suspend fun getSavedReminderDays(): List<Int>

    suspend fun getInterestedDays(): List<Int>

    /**
     * Takes a single day count, while the getters return lists of days.
     */
    suspend fun setInterestedInDays(days: Int)

    /**
     * Returns a mutable ArrayList, unlike the List results above.
     */
    fun getDefaultReminderDays(): ArrayList<Int>

    fun getReminderSettings(): Any?

    fun observeReminderSettings(): Flow<*>?

    @Throws(InterruptedException::class)
    fun updateReminderDay(day: Int, change: ReminderDayChange): Any?

    suspend fun getLastBirthdaySync(): Long

    suspend fun getRegionToShowJson(): String?

    @Throws(InterruptedException::class)
    fun removeReminderDay(day: Int, change: ReminderDayChange): Any?

    @Throws(InterruptedException::class)
    fun toggleReminderDay(day: Int, change: ReminderDayChange): Any?
}
