/*
 * Stores the given last-login timestamp inside a preferences edit, overwriting any earlier value.
 */
package auth

import androidx.datastore.preferences.core.MutablePreferences

internal data class LastLoginTimestampWriter(private val timestamp: Long) {
	operator fun invoke(mutablePreferences: MutablePreferences) {
		mutablePreferences[AuthKeys.lastLoginUnixTimestampKey] = timestamp
	}
}
