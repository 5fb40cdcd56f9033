/*
 * Stores the given user JSON inside a preferences edit, overwriting any earlier value.
 */
package auth

import androidx.datastore.preferences.core.MutablePreferences

internal data class CachedUserWriter(private val userJson: String) {
	operator fun invoke(mutablePreferences: MutablePreferences) {
		mutablePreferences[AuthKeys.cachedUserKey] = userJson
	}
}
