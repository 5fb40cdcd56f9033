/*
 * Writes the given probability under the "adsProbability" key; as a suspend (MutablePreferences)
 * -> Unit it can be passed directly as an edit block.
 */
package app.ads2

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.longPreferencesKey

class SetAdsProbabilityWriter(
    private val probability: Long
) : suspend (MutablePreferences) -> Unit {
    override suspend operator fun invoke(editor: MutablePreferences) {
        editor[longPreferencesKey("adsProbability")] = probability
    }
}
