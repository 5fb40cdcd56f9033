/*
 * Clears the last-login timestamp inside a preferences edit; when the key is absent nothing
 * changes, so repeat calls are fine.
 */
package auth

import androidx.datastore.preferences.core.MutablePreferences

internal data object LastLoginTimestampRemover {
	operator fun invoke(mutablePreferences: MutablePreferences) {
		val lastLoginUnixTimestampKey = AuthKeys.lastLoginUnixTimestampKey
		if (mutablePreferences.contains(lastLoginUnixTimestampKey)) {
			mutablePreferences.remove(lastLoginUnixTimestampKey)
		}
	}
}
