package app.ads2

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey

class LastLoadAdsTimeReader(
    private val repository: AdsRepository
) {
    /**
     * A missing key yields 0, whether the key was never written or the read failed.
     */
    suspend operator fun invoke(preferences: Preferences): Long {
        // Retrieve the stored value or default to 0 if not present
        return preferences[longPreferencesKey("lastLoadAdsTime")] ?: 0
    }
}
