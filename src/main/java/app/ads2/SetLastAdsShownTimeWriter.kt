/*
 * Puts the given time under "lastAdsShownTime", the key LastAdsShownTimeReader reads back,
 * defaulting to 0 when absent.
 */
package app.ads2

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.longPreferencesKey

class SetLastAdsShownTimeWriter(
    private val lastAdsShownTime: Long
) {
    suspend operator fun invoke(editor: MutablePreferences) {
        editor[longPreferencesKey("lastAdsShownTime")] = lastAdsShownTime
    }
}
