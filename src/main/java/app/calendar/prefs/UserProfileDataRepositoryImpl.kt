/*
 * Caches a user profile in its own data store and records when it was cached in a separate
 * preferences store. Expiry is then judged from that time. Profile reads are exposed as a flow in
 * which IOExceptions become null. Cache writes go profile first, then timestamp.
 */
package app.calendar.prefs

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import com.velrobex.yunocalendar.revamp.data.remote.model.UserProfile
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import app.util2.Logger2 as Logger
import java.io.IOException

class UserProfileDataRepositoryImpl(
    private val userProfileDataStore: DataStore<UserProfile?>,
    private val otherSharedPreferencesDataStore: DataStore<Preferences>
) : UserProfileRepository {

    override fun getUserProfileFlow(): Flow<UserProfile?> = userProfilesFlow

    override suspend fun cacheUserProfile(profile: UserProfile?) {
        userProfileDataStore.updateData { profile }
        val currentTimeMillis = System.currentTimeMillis()
        // The timestamp is written only after the profile update returns. If the profile update
        // throws, the old timestamp stays.
        otherSharedPreferencesDataStore.edit { UserProfileTimeWriter(currentTimeMillis)(it) }
    }

    override suspend fun isCachedUserProfileExpired(): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        val lastTimeUpdated = coroutineScope {
            // An IOException while reading gives empty preferences, so the read still yields a
            // snapshot. Other errors propagate.
            otherSharedPreferencesDataStore.data.catch {
                if (it is IOException) {
                    emit(emptyPreferences())
                } else {
                    throw it
                }
            }
                .map { UserProfileTimeReader(this@UserProfileDataRepositoryImpl)(it) }
                .first()
        }

        // Suppose the profile was cached 25 hours ago. Then 90,000,000 is greater than 86,400,000,
        // so it is expired. At exactly 24 hours the result is false.
        return currentTimeMillis - lastTimeUpdated > cacheDurationMillis
    }

    /**
     * A read IOException is logged and emitted as null. Collectors then see the same value as when
     * no profile is cached.
     */
    private val userProfilesFlow: Flow<UserProfile?> = userProfileDataStore.data
        .catch<UserProfile?> { exception ->
            if (exception is IOException) {
                Logger.error("Error reading preferences. $exception")
                emit(null)
            } else {
                throw exception
            }
        }

    /**
     * This is 86,400,000 milliseconds, which fits in an Int.
     */
    private val cacheDurationMillis = 1000 * 60 * 60 * 24 // 24 hours
}
