package theme

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate

/**
 * Switches the app to a stored theme name ("light", "dark", anything else follows the system)
 * and redraws the activity in it.
 */
class ChangeThemeAction(private val activity: Activity, private val themeName: String) : Runnable {
    override fun run() {
        apply(themeName)
        // AppCompat activities are recreated by the delegate itself.
        if (activity !is AppCompatActivity) activity.recreate()
    }

    companion object {
        /** Sets the app's night mode for a stored theme name (also at each start). */
        fun apply(themeName: String) = AppCompatDelegate.setDefaultNightMode(
            when {
                themeName.equals("light", ignoreCase = true) -> AppCompatDelegate.MODE_NIGHT_NO
                themeName.equals("dark", ignoreCase = true) -> AppCompatDelegate.MODE_NIGHT_YES
                else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
        )
    }
}
