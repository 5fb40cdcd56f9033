package app.calendar.prefs

import androidx.datastore.preferences.core.Preferences
import datastore.DataStoreProvider
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Error handler of the Last Note Sync flow: an IOException emits new preferences, any other error is rethrown
 */
internal val lastNoteSyncErrorRetry: suspend FlowCollector<Preferences>.(Throwable) -> Unit = { exception ->
    if (exception is IOException) {
        // IOException is replaced with empty preferences, so readers use defaults.
        emit(DataStoreProvider.createPreferences())
    } else {
        // Other errors propagate and end the flow.
        throw exception
    }
}
