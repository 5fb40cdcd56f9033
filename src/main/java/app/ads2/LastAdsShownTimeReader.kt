package app.ads2

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey

class LastAdsShownTimeReader(
    private val repository: AdsRepository
) {
    /**
     * A missing key yields 0, which is also the result after a read failure. The key must match
     * SetLastAdsShownTimeWriter's.
     */
    suspend operator fun invoke(preferences: Preferences): Long {
        // Retrieve the stored value or default to 0 if not present
        return preferences[longPreferencesKey("lastAdsShownTime")] ?: 0
    }
}
