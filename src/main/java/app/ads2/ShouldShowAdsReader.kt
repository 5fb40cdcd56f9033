package app.ads2

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import app.util2.Logger2

class ShouldShowAdsReader(
    private val repository: AdsRepository
) {
    /**
     * Reads the "show_ads" key, a different naming style from the other keys. Unset or unreadable
     * gives false.
     */
    suspend operator fun invoke(preferences: Preferences): Boolean {
        Logger2.log("getShouldShowAdsFlow() preferences: $preferences")
        // Retrieve the stored value or default to false if not present
        return preferences[booleanPreferencesKey("show_ads")] ?: false
    }
}
