/*
 * Clears the last user-update timestamp inside a preferences edit; the contains check means an
 * absent key leaves the edit unchanged, so repeat calls are fine.
 */
package auth

import androidx.datastore.preferences.core.MutablePreferences

internal data object LastUserUpdateTimestampRemover {
	operator fun invoke(mutablePreferences: MutablePreferences) {
		val lastUserUpdateUnixTimestampKey = AuthKeys.lastUserUpdateUnixTimestampKey
		if (mutablePreferences.contains(lastUserUpdateUnixTimestampKey)) {
			mutablePreferences.remove(lastUserUpdateUnixTimestampKey)
		}
	}
}
