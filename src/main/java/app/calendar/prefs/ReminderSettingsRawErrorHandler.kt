package app.calendar.prefs

import androidx.datastore.preferences.core.Preferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector
import datastore.DataStoreProvider

class ReminderSettingsRawErrorHandler {
    // A read failure falls back to empty preferences; any other error is rethrown
    suspend operator fun invoke(collector: FlowCollector<Preferences>, cause: Throwable) {
        if (cause is IOException) {
            // Emitting instead of rethrowing keeps the reminder settings flow alive. Readers then
            // see their default values.
            collector.emit(DataStoreProvider.createEmptyMutablePreferences())
        } else {
            throw cause
        }
    }
}
