/*
 * Returns the stored last-login timestamp, or 0L when none exists.
 */
package auth

import androidx.datastore.preferences.core.Preferences

internal data object LastLoginTimestampReader {
	operator fun invoke(preferences: Preferences): Long {
		return preferences[AuthKeys.lastLoginUnixTimestampKey] ?: 0L
	}
}
