/*
 * Error handler for the region data version flow: an IOException is replaced by empty preferences
 * so reading continues, and any other failure is rethrown.
 */
package app.calendar.prefs

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException

suspend fun FlowCollector<Preferences>.recoverRegionDataVersionFlow(
    cause: Throwable
) {
    if (cause is IOException) {

        emit(
            value = emptyPreferences()
        )

    } else {

        throw cause
    }
}
