package auth

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.velrobex.auth.YunoUser
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json

/**
 * The signed-in user of the sign-in helper, kept in the auth DataStore: the user as JSON, the
 * time it was last saved and the time a sign-in was last started.
 */
class AuthDataRepository(
    val dataStore: DataStore<Preferences>,
    val json: Json
) {

    /** Records that a sign-in was started now. */
    suspend fun login() {
        dataStore.edit { LastLoginTimestampWriter(System.currentTimeMillis())(it) }
    }

    suspend fun saveUser(user: YunoUser) {
        val userJson = json.encodeToString(YunoUser.serializer(), user)
        dataStore.edit {
            CachedUserWriter(userJson)(it)
            LastUserUpdateTimestampWriter(System.currentTimeMillis())(it)
        }
    }

    /** Forgets the user and both times (signed out, or no account on the device). */
    suspend fun revokeAccess() {
        dataStore.edit {
            CachedUserRemover(it)
            LastUserUpdateTimestampRemover(it)
            LastLoginTimestampRemover(it)
        }
    }

    /** The saved user, or null. */
    suspend fun getCurrentUser(): YunoUser? =
        dataStore.data.catch { LastLoginTimestampFallback(this, it) }
            .map { CachedUserFetch(this)(it) }
            .first()

    /** A sign-in was started before and not revoked, so it may be resumed without asking. */
    suspend fun shouldSilentLogin(): Boolean = (LastLoginTimestampFetch(this)() ?: 0L) > 0L
}
