/*
 * Deletes the cached user JSON inside a preferences edit and does nothing when the key is absent.
 */
package auth

import androidx.datastore.preferences.core.MutablePreferences

internal data object CachedUserRemover {
	operator fun invoke(mutablePreferences: MutablePreferences) {
		val cachedUserKey = AuthKeys.cachedUserKey
		if (mutablePreferences.contains(cachedUserKey)) {
			mutablePreferences.remove(cachedUserKey)
		}
	}
}
