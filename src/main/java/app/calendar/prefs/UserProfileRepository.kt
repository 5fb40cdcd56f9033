package app.calendar.prefs

import com.velrobex.yunocalendar.revamp.data.remote.model.UserProfile
import kotlinx.coroutines.flow.Flow

interface UserProfileRepository {
    suspend fun setUserProfile(userProfile: UserProfile)
    /**
     * The element type is non-null, so collectors never receive a null profile.
     */
    fun getUserProfileFlow(): Flow<UserProfile>
    suspend fun hasCompletedProfile(): Boolean
}
