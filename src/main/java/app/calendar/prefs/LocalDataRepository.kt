package app.calendar.prefs

import kotlinx.coroutines.flow.Flow

/**
 * Interface for accessing simple data of app
 */
interface LocalDataRepository {
    /**
     * Get the Last Sync time (of birthdays), 0 when they were never synced
     */
    suspend fun getLastSyncTime(): Long
    /**
     * Save the last sync time
     */
    suspend fun setLastSyncTime(lastSyncTime: Long)
    /**
     * Get the Last Note Sync time, 0 when notes were never synced
     */
    suspend fun getLastNoteSyncTime(): Long
    /**
     * Save the last note sync time
     */
    suspend fun setLastNoteSyncTime(lastNoteSyncTime: Long)
    /**
     * Get the flow of Last Note Sync: the time shown to the user
     */
    fun getLastNoteSyncFlow(): Flow<Long>
    /**
     * Get the flow of Last Birthday Sync: the time shown to the user
     */
    fun getLastBirthdaySyncFlow(): Flow<Long>
    /**
     * Get the time of the last note and birthday sync call to the server, 0 when none
     */
    suspend fun getLastNoteSync(): Long
    /**
     * Save the time of the last note and birthday sync call to the server
     */
    suspend fun setLastNoteSync(lastNoteSync: Long)
    /**
     * Get the locale tag (the preferred language), "" when none was chosen
     */
    val localeTag: String
    /**
     * Save the calendar locale tag
     */
    suspend fun setCalendarLocale(localeTag: String)
    /**
     * Get the version of the region data saved in the local database, "" when none
     */
    suspend fun getLocaleVersion(): String
    /**
     * Save the version of the region data saved in the local database
     */
    suspend fun setLocaleVersion(localeVersion: String)
    /**
     * Get the version of the downloaded calendar data, "" when none
     */
    suspend fun getDownloadedCalendarDataVersion(): String?
    /**
     * Save the version of the downloaded calendar data
     */
    suspend fun setDownloadedCalendarDataVersion(version: String)
    /**
     * Get the time the calendar data version was last checked, 0 when never
     */
    suspend fun getLastCheckCalendarDataVersion(): Long
    /**
     * Save the time the calendar data version was last checked
     */
    suspend fun setLastCheckCalendarDataVersion(time: Long)
    /**
     * Whether the calendar data has been saved into the local database
     */
    suspend fun hasSavedCalendarDataIntoLocalDb(): Boolean
    /**
     * Save whether the calendar data has been saved into the local database
     */
    suspend fun setHasSavedCalendarDataIntoLocalDb(hasSaved: Boolean)
    /**
     * Get the flow of Auto Store Locale Migration
     */
    fun getAutoStoreLocaleMigrationFlow(): Flow<Boolean>
    /**
     * Whether the preferred locale was handed to the app locales (auto store locale)
     */
    suspend fun isDoneAutoStoreLocaleMigration(): Boolean
    /**
     * Save whether the Auto Store Locale Migration is done
     */
    suspend fun setDoneAutoStoreLocaleMigration(done: Boolean)
    /**
     * Get the preferred theme: the stored setting, else "default"
     */
    suspend fun getPreferredTheme(): String

    /** Save the theme picked in the settings ("light", "dark" or "default") */
    suspend fun setPreferredTheme(theme: String)
}
