/*
 * Stores app settings as typed keys in one Preferences DataStore. Each setter runs a single edit
 * transaction. Suspend getters read the current snapshot with first() or delegate to helper
 * objects built around this repository. Flow getters map every emission of dataStore.data, so
 * collectors also see later writes. The flows built here pass read errors through a catch handler
 * before mapping. Keys are created by name at each use, so a reader and a writer only agree when
 * they spell the key the same way.
 */
package app.calendar.prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import com.velrobex.francecalendar.R

/**
 * Simple values of the app kept in the "other shared preferences" DataStore: sync times, data
 * versions, the preferred language and theme, and the locale migration flag. Each reader takes
 * empty preferences when the file cannot be read.
 */
class LocalDataRepositoryImpl(
    val context: Context,
    val dataStore: DataStore<Preferences>
) : LocalDataRepository {

    /**
     * The value comes from LastBirthdaySyncContinuation rather than a read here, while the
     * matching setter writes under "LAST_BIRTHDAY_SYNC".
     */
    override suspend fun getLastSyncTime(): Long = LastBirthdaySyncContinuation(this)()

    override suspend fun setLastSyncTime(lastSyncTime: Long) {
        dataStore.edit { it[longPreferencesKey("LAST_BIRTHDAY_SYNC")] = lastSyncTime }
    }

    override suspend fun getLastNoteSyncTime(): Long = LastNoteSyncFlow(this)()

    override suspend fun setLastNoteSyncTime(lastNoteSyncTime: Long) {
        dataStore.edit { it[longPreferencesKey("LAST_NOTE_SYNC")] = lastNoteSyncTime }
    }

    override fun getLastNoteSyncFlow(): Flow<Long> =
        dataStore.data.catch(lastNoteSyncErrorRetry).map { LastNoteSyncDisplayLoader(this).load(it) }

    override fun getLastBirthdaySyncFlow(): Flow<Long> =
        dataStore.data.catch { lastBirthdaySyncDisplayErrorHandler(it) }.map { lastBirthdaySyncDisplay(this, it) }

    /**
     * Reads the key "lastNoteBirthdaySyncApiCall", which is separate from the "LAST_NOTE_SYNC" key
     * that setLastNoteSyncTime writes. A key that was never set gives 0.
     */
    override suspend fun getLastNoteSync(): Long =
        dataStore.data.catch(lastNoteSyncErrorRetry).map { it[lastNoteBirthdaySyncApiCallKey] ?: 0L }.first()

    override suspend fun setLastNoteSync(lastNoteSync: Long) {
        dataStore.edit { it[lastNoteBirthdaySyncApiCallKey] = lastNoteSync }
    }

    /** Read once per access; blocks the calling thread for the DataStore read. */
    override val localeTag: String
        get() = runBlocking {
            // Shares the locale migration flag's error handler. A missing key maps to the empty
            // string instead of null.
            dataStore.data.catch(autoStoreLocaleMigrationErrorRetry)
                .map { it[stringPreferencesKey("preferredLanguageKey")] ?: "" }.first()
        }

    override suspend fun setCalendarLocale(localeTag: String) {
        dataStore.edit { SetPreferredLanguage(localeTag)(it) }
    }

    override suspend fun getLocaleVersion(): String = GetRegionDataVersionCoroutine(this)()

    override suspend fun setLocaleVersion(localeVersion: String) {
        dataStore.edit { it[stringPreferencesKey("calendarRegionDataVersionSavedInLocalDb")] = localeVersion }
    }

    override suspend fun getDownloadedCalendarDataVersion(): String? = GetDownloadedCalendarDataVersion(this)()

    override suspend fun setDownloadedCalendarDataVersion(version: String) {
        dataStore.edit { SetDownloadedCalendarDataVersion(version)(it) }
    }

    /**
     * coroutineScope gives the reader a scope tied to this call, so anything it launches in that
     * scope completes or fails before the result is returned.
     */
    override suspend fun getLastCheckCalendarDataVersion(): Long =
        coroutineScope { LastCheckCalendarDataVersionReader(this@LocalDataRepositoryImpl)(this) }

    override suspend fun setLastCheckCalendarDataVersion(time: Long) {
        dataStore.edit { it[longPreferencesKey("LAST_CHECK_CALENDAR_DATA_VERSION_KEY")] = time }
    }

    override suspend fun hasSavedCalendarDataIntoLocalDb(): Boolean =
        HasSavedCalendarData(this).getHasSavedCalendarDataIntoLocalDb()

    override suspend fun setHasSavedCalendarDataIntoLocalDb(hasSaved: Boolean) {
        dataStore.edit { SetHasSavedCalendarDataFlag(hasSaved)(it) }
    }

    override fun getAutoStoreLocaleMigrationFlow(): Flow<Boolean> =
        dataStore.data.catch(autoStoreLocaleMigrationErrorRetry).map { AutoStoreLocaleMigrationContinuation(this)(it) }

    /**
     * Only the first emission is taken, which is the flag as currently stored.
     */
    override suspend fun isDoneAutoStoreLocaleMigration(): Boolean = getAutoStoreLocaleMigrationFlow().first()

    override suspend fun setDoneAutoStoreLocaleMigration(done: Boolean) {
        dataStore.edit { SetAutoStoreLocaleMigrationCoroutine(done)(it) }
    }

    /**
     * Uses the same error handler as localeTag and the migration flag flow.
     */
    override suspend fun getPreferredTheme(): String =
        dataStore.data.catch(autoStoreLocaleMigrationErrorRetry).map { GetPreferredThemeCoroutine(this)(it) }.first()

    override suspend fun setPreferredTheme(theme: String) {
        // The key name is resolved from a string resource at each write, so the stored key follows
        // whatever that resource holds.
        dataStore.edit { it[stringPreferencesKey(context.getString(R.string.key_pref_settings_screen_theme))] = theme }
    }

    /**
     * This is declared after the methods but initialised during construction, before any method
     * can run. getLastNoteSync and setLastNoteSync share this one key.
     */
    private val lastNoteBirthdaySyncApiCallKey = longPreferencesKey("lastNoteBirthdaySyncApiCall")
}
