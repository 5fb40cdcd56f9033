/*
 * Error handler for the last-user-update read flow: an IOException becomes empty preferences, so
 * the reader yields 0L, and other errors are rethrown.
 */
package auth

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

internal data object LastUserUpdateTimestampFallback {
	suspend operator fun invoke(collector: FlowCollector<Preferences>, throwable: Throwable) {
		if (throwable is IOException) {
			collector.emit(emptyPreferences())
		} else {
			throw throwable
		}
	}
}
