package auth

import android.content.Context
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.preferencesDataStore

/**
 * Moves the listed keys over from the SharedPreferences file named after the package.
 */
val Context.authSettingsPreferencesDataStore by preferencesDataStore(
	name = "auth_preferences",
	produceMigrations = { context ->
		listOf(
			SharedPreferencesMigration(
				context,
				context.packageName,
				setOf("BDlxhVXUHiOBbIHU", "iSNMSdzuSvucfCcJ", "GsopvKaOIJFRctZU")
			)
		)
	}
)
