package account

import androidx.annotation.StringRes
import com.velrobex.francecalendar.R
import java.util.Locale
import java.util.TimeZone

/**
 * Start-up locale, time zones for the date pickers and the label of the app theme setting.
 */
object TimeZoneHelper {
    /** Applies the app's stored locale (a BCP 47 tag) as the default; blank keeps the system one. */
    @JvmStatic
    fun init(localeTag: String?) {
        if (!localeTag.isNullOrBlank()) {
            Locale.setDefault(Locale.forLanguageTag(localeTag))
        }
    }

    /** The time zone with this id; the device's zone when the id is null or blank. */
    @JvmStatic
    fun getTimeZone(timeZoneId: String?): TimeZone =
        if (timeZoneId.isNullOrBlank()) TimeZone.getDefault() else TimeZone.getTimeZone(timeZoneId)

    /** The label of a stored theme name ("light", "dark", anything else is the default theme). */
    @JvmStatic
    @StringRes
    fun resolveIndex(themeName: String?): Int = when {
        themeName.equals("light", ignoreCase = true) -> R.string.theme_light
        themeName.equals("dark", ignoreCase = true) -> R.string.theme_dark
        else -> R.string.theme_default
    }
}
