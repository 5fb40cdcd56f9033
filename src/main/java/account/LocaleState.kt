package account

import java.util.Locale

/**
 * Single process-wide value, null until something assigns it.
 */
class LocaleState {
    companion object {
        /*
         * Holds the current locale state.
         */
        var currentLocale: Locale? = null
    }
}
