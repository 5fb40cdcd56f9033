/*
 * Stores the minimum gap under "minTimeBetweenAds", which MinTimeBetweenAdsReader then returns
 * instead of the repository default; usable directly as an edit block.
 */
package app.ads2

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.longPreferencesKey

class SetMinTimeBetweenAdsWriter(
    private val minTimeBetweenAds: Long
) : suspend (MutablePreferences) -> Unit {
    override suspend operator fun invoke(editor: MutablePreferences) {
        editor[longPreferencesKey("minTimeBetweenAds")] = minTimeBetweenAds
    }
}
