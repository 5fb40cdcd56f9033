/*
 * Stores the given last user-update timestamp inside a preferences edit, overwriting any earlier
 * value.
 */
package auth

import androidx.datastore.preferences.core.MutablePreferences

internal data class LastUserUpdateTimestampWriter(private val timestamp: Long) {
	operator fun invoke(mutablePreferences: MutablePreferences) {
		mutablePreferences[AuthKeys.lastUserUpdateUnixTimestampKey] = timestamp
	}
}
