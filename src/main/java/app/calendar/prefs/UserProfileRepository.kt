package app.calendar.prefs

import com.velrobex.yunocalendar.revamp.data.remote.model.UserProfile
import kotlinx.coroutines.flow.Flow

interface UserProfileRepository {
    /**
     * Stores the profile and the time it was stored; null clears it (signed out).
     */
    suspend fun cacheUserProfile(profile: UserProfile?)
    /**
     * Null when no profile is stored or the file cannot be read.
     */
    fun getUserProfileFlow(): Flow<UserProfile?>
    /**
     * Whether the stored profile is more than a day old.
     */
    suspend fun isCachedUserProfileExpired(): Boolean
}
