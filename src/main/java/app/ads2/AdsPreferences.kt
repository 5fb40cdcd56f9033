package app.ads2

import android.content.Context
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.preferencesDataStore

/**
 * DataStore holding the ads preferences, migrated from the SharedPreferences file named after the package.
 */
val Context.adsSettingsPreferencesDataStore by preferencesDataStore(
    name = "ads_preferences",
    produceMigrations = { context ->
        listOf(
            SharedPreferencesMigration(
                context,
                context.packageName,
                setOf("show_ads", "lastLoadAdsTime", "lastAdsShownTime", "adsProbability", "minTimeBetweenAds")
            )
        )
    }
)
