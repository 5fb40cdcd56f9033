package app.calendar.prefs

import kotlinx.coroutines.flow.Flow

/**
 * Interface for accessing simple data of app
 */
interface LocalDataRepository {
    /**
     * Get the Last Sync time
     */
    fun getLastSyncTime(): Any?
    /**
     * Save the last sync time
     */
    suspend fun setLastSyncTime(lastSyncTime: Long)
    /**
     * Get the Last Note Sync time
     */
    fun getLastNoteSyncTime(): Any?
    /**
     * Save the last note sync time
     */
    suspend fun setLastNoteSyncTime(lastNoteSyncTime: Long)
    /**
     * Get the flow of Last Note Sync
     */
    fun getLastNoteSyncFlow(): Flow<Any>
    /**
     * Get the last reference of Note Sync
     */
    suspend fun getLastNoteSync(): Any?

    /**
     * Clears the last reference of Note Sync
     */
    suspend fun clearLastNoteSync(): Any?
    /**
     * Save the last reference of Note Sync
     */
    suspend fun setLastNoteSync(lastNoteSync: String)
    /**
     * Get the locale tag
     */
    fun getLocaleTag(): String
    /**
     * Save the calendar locale tag
     */
    suspend fun setCalendarLocale(localeTag: String)
    /**
     * Get the calendar style
     */
    fun getCalendarStyle(): Any?
    /**
     * Get the flow of Auto Store Locale
     */
    fun getAutoStoreLocaleFlow(): Flow<Any>
    /**
     * Get the auto store locale
     */
    fun getAutoStoreLocale(): String
    /**
     * Save the auto store locale
     */
    suspend fun setAutoStoreLocale(localeTag: String)
    /**
     * Clears the auto store locale
     */
    fun clearAutoStoreLocale(): Any?
    /**
     * Get the flow of Auto Store Locale Migration
     */
    fun getAutoStoreLocaleMigrationFlow(): Flow<Any>
    /**
     * Set the time of Auto Store Locale Migration
     */
    suspend fun setAutoStoreLocaleTime(time: Long)
    /**
     * Get the Locale Version
     */
    fun getLocaleVersion(): Any?
    /**
     * Save the locale version
     */
    suspend fun setLocaleVersion(localeVersion: String)
    /**
     * Performs the locale migration for the given version
     */
    suspend fun migrateLocale(localeVersion: String)
    /**
     * Clears the migration flag
     */
    fun clearLocaleMigration(): Any?
    /**
     * Get the Locale Migrated flag
     */
    fun isLocaleMigrated(): Any?
    /**
     * Set the time of Locale Migration
     */
    suspend fun setLocaleMigrationTime(time: Long)
    /**
     * Set the time of Note Sync
     */
    suspend fun setNoteSyncTime(time: Long)
}
