/*
 * Wraps a Preferences DataStore: reads come from its data flow, and each write is one suspend edit
 * that sets a single key.
 */
package app.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow

class DataStoreManager (val dataStore: DataStore<Preferences>) {

    val data: Flow<Preferences> = dataStore.data


    suspend fun <T> editPreference(key: Preferences.Key<T>, value: T) {
        dataStore.edit {
            it[key] = value
        }
    }

}
