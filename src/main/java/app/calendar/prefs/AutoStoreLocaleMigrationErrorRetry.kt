package app.calendar.prefs

import androidx.datastore.preferences.core.Preferences
import datastore.DataStoreProvider
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Error handler of the Auto Store Locale Migration flow: an IOException emits new preferences, any other error is rethrown
 */
internal val autoStoreLocaleMigrationErrorRetry: suspend FlowCollector<Preferences>.(Throwable) -> Unit = { exception ->
    if (exception is IOException) {
        // On IOException, empty preferences are emitted, so every lookup uses its default.
        emit(DataStoreProvider.createPreferences())
    } else {
        // Every other error is rethrown to the collector.
        throw exception
    }
}
