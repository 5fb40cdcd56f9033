/*
 * Turns an IOException in the DataStore flow into one empty Preferences emission, so
 * LastLoadAdsTimeReader yields 0; any other throwable propagates unchanged.
 */
package app.ads2

import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences

class LastLoadAdsTimeErrorHandler {
    suspend operator fun invoke(flowCollector: FlowCollector<Preferences>, throwable: Throwable) {
        if (throwable is IOException) {
            flowCollector.emit(emptyPreferences())
        } else {
            throw throwable
        }
    }

}
