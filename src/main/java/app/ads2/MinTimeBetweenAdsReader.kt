package app.ads2

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey

class MinTimeBetweenAdsReader(
    private val repository: AdsRepository
) {
    /**
     * If the key is unset or the read failed, the repository default is used. The key must match
     * SetMinTimeBetweenAdsWriter's.
     */
    suspend operator fun invoke(preferences: Preferences): Long {
        // Retrieve the stored value or fall back to the repository's default if not present
        return preferences[longPreferencesKey("minTimeBetweenAds")] ?: repository.defaultMinTimeBetweenAds
    }
}
