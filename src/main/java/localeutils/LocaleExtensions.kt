package localeutils

import androidx.core.os.LocaleListCompat
import java.util.Locale

/** This language tag ("fr-FR") as a Locale. */
val String.toLocale: Locale get() = Locale.forLanguageTag(this)

/** The first locale of the list, null when it is empty. */
val LocaleListCompat.primaryLocale: Locale? get() = get(0)
