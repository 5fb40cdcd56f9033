package settings

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

/**
 * Writes a boolean setting into preferences being edited.
 */
object BooleanPreferenceWriter {

    @JvmStatic
    fun write(value: Boolean, preferences: MutablePreferences, key: Preferences.Key<Boolean>) {
        preferences[key] = value
    }
}
