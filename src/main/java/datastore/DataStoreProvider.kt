package datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.mutablePreferencesOf

/**
 * Empty preferences, emitted in place of a preferences file that could not be read.
 */
object DataStoreProvider {

    @JvmStatic
    fun createPreferences(): MutablePreferences = mutablePreferencesOf()

    @JvmStatic
    fun createEmptyMutablePreferences(): MutablePreferences = mutablePreferencesOf()

    @JvmStatic
    fun emptyMutablePreferences(): MutablePreferences = mutablePreferencesOf()
}
