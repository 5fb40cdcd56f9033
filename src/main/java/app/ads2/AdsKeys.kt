/*
 * Names the DataStore preference keys for the ads settings, and each getter builds a new key from
 * its string name on every access.
 */
package app.ads2

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey

/**
 * Keys of the ads preferences.
 */
class AdsKeys {
    companion object {
        /**
         * These names match the set migrated from SharedPreferences in
         * adsSettingsPreferencesDataStore, so values written before the migration are found under
         * the same keys.
         */
        val KEY_SHOW_ADS: Preferences.Key<Boolean> get() = booleanPreferencesKey("show_ads")
        val KEY_LAST_LOAD_ADS_TIME: Preferences.Key<Long> get() = longPreferencesKey("lastLoadAdsTime")
        val KEY_LAST_ADS_SHOWN_TIME: Preferences.Key<Long> get() = longPreferencesKey("lastAdsShownTime")
        val KEY_ADS_PROBABILITY: Preferences.Key<Long> get() = longPreferencesKey("adsProbability")
        val KEY_MIN_TIME_BETWEEN_ADS: Preferences.Key<Long> get() = longPreferencesKey("minTimeBetweenAds")
    }
}
