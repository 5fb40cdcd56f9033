package app.calendar.prefs

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import com.velrobex.francecalendar.R

class GetPreferredThemeCoroutine(
    private val repository: LocalDataRepositoryImpl
) {

    suspend operator fun invoke(prefs: Preferences): String {

        val key = stringPreferencesKey(
            repository.context.getString(R.string.key_pref_settings_screen_theme)
        )

        var themeModePref = prefs[key]

        // With no stored theme, the default is "light" if either contains check returns true.
        // Otherwise it is "default".
        if (themeModePref == null) {

            themeModePref = if (!"france".contains("malaysia") && !"france".contains("singapore"))
                "default"
            else "light"
        }

        return themeModePref
    }
}
