/*
 * Names the three DataStore preference keys the auth helpers share: the cached user's JSON string
 * and two Long Unix timestamps, last user update and last login.
 */
package auth

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

class AuthKeys {
	companion object {
		val cachedUserKey: Preferences.Key<String>
			get() = stringPreferencesKey("BDlxhVXUHiOBbIHU")
		val lastUserUpdateUnixTimestampKey: Preferences.Key<Long>
			get() = longPreferencesKey("iSNMSdzuSvucfCcJ")
		val lastLoginUnixTimestampKey: Preferences.Key<Long>
			get() = longPreferencesKey("GsopvKaOIJFRctZU")
	}
}
