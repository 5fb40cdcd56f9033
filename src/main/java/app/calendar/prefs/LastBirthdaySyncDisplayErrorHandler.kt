package app.calendar.prefs

import java.io.IOException
import androidx.datastore.preferences.core.Preferences
import datastore.DataStoreProvider
import kotlinx.coroutines.flow.FlowCollector

// Falls back to empty preferences when the store cannot be read
suspend fun FlowCollector<Preferences>.lastBirthdaySyncDisplayErrorHandler(throwable: Throwable) {
    // Only read failures fall back to empty preferences. Any other error, including cancellation,
    // still reaches the collector.
    if (throwable is IOException) {
        this.emit(DataStoreProvider.emptyMutablePreferences())
    } else {
        throw throwable
    }
}
