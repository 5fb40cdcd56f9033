/*
 * Turns a preferences snapshot into a YunoUser by decoding the cached JSON with the repository's
 * Json instance, returning null when nothing usable is stored.
 */
package auth

import androidx.datastore.preferences.core.Preferences
import com.velrobex.auth.YunoUser
import kotlinx.serialization.SerializationException

internal class CachedUserFetch(
    private val repository: AuthDataRepository
) {
	suspend operator fun invoke(preferences: Preferences): YunoUser? {
		val userJson = preferences[AuthKeys.cachedUserKey]
		// A missing or blank value gives null without trying to decode.
		return if (userJson.isNullOrBlank()) {
			null
		} else {
			try {
				repository.json.decodeFromString(YunoUser.serializer(), userJson)
			} catch (e: SerializationException) {
				e.printStackTrace()
				null
			}
		}
	}
}
