/*
 * Maps `Locale` objects to the short keys the app stores for its languages, turns those keys back
 * into locales, and names them for display. `toLanguageCode` and `toLanguageTagKey` produce keys
 * such as "fr" or "zh_cn". `getLanguageDisplayName` turns a key into a label. `toLocale` and
 * `localeFromList` resolve keys or system locale lists to an entry of `getSupportedLocales`. The
 * `when` in `toLanguageCode`, the `when` in `getLanguageDisplayName` and the supported list name
 * the same languages and must stay in step when one is added.
 */
package app.util

import android.os.Build
import androidx.core.os.LocaleListCompat
import com.velrobex.francecalendar.R
import android.content.Context
import java.util.Locale

object LocaleUtils {

    /**
     * Branches match by `Locale` equality, so only an exact language-and-country pair hits one;
     * `Locale("fr", "CA")` falls to the else and becomes "fr_ca".
     */
    fun toLanguageCode(locale: Locale): String {
        return when (locale) {
            Locale.ENGLISH -> "en"
            Locale("da") -> "da"
            Locale.GERMAN -> "de"
            Locale("es") -> "es"
            Locale.FRENCH -> "fr"
            Locale("hi") -> "hi"
            Locale("in") -> "in"
            Locale.ITALIAN -> "it"
            Locale.JAPANESE -> "ja"
            Locale.KOREAN -> "ko"
            Locale("ms") -> "ms"
            Locale("nl") -> "nl"
            Locale("pt") -> "pt"
            Locale("ro") -> "ro"
            Locale("ru") -> "ru"
            Locale("th") -> "th"
            Locale.SIMPLIFIED_CHINESE -> "zh_cn"
            Locale.TRADITIONAL_CHINESE -> "zh_tw"
            else -> toLanguageTagKey(locale)
        }
    }

    fun toLanguageTagKey(locale: Locale): String {
        // The language tag is lowercased and "-" becomes "_", so "zh-Hant-TW" turns into
        // "zh_hant_tw" before the checks below.
        val key = locale.toLanguageTag()
        var normalized = key.lowercase(Locale.ROOT)
        if (normalized.contains("-")) {
            normalized = normalized.replace("-", "_")
        }
        // Each test is a substring check over the whole key, taken in order. "zh_hans_hk" hits
        // "hans" first and gives "zh_cn". "zh_hk" gives "zh_tw". A bare "zh" gives "zh_cn". A key
        // such as "en_us" is returned unchanged.
        return when {
            normalized.contains("hans") -> "zh_cn"

            normalized.contains("hant") ||
                    normalized.contains("hk") ||
                    normalized.contains("tw") -> "zh_tw"

            normalized == "zh" ||
                    normalized.contains("cn") -> "zh_cn"

            else -> normalized
        }
    }

    fun getLanguageDisplayName(
        context: Context,
        languageCode: String
    ): String {
        return when {
            // A blank key shows the device default language, named in that same language.
            languageCode.isBlank() -> Locale.getDefault()
                .getDisplayLanguage(Locale.getDefault())

            languageCode == "en" -> context.getString(R.string.english)
            languageCode == "da" -> context.getString(R.string.danish)
            languageCode == "de" -> context.getString(R.string.german)
            languageCode == "es" -> context.getString(R.string.spanish)
            languageCode == "fr" -> context.getString(R.string.french)
            languageCode == "hi" -> context.getString(R.string.hindi)
            languageCode == "in" -> context.getString(R.string.indonesian)
            languageCode == "it" -> context.getString(R.string.italian)
            languageCode == "ja" -> context.getString(R.string.japanese)
            languageCode == "ko" -> context.getString(R.string.korean)
            languageCode == "ms" -> context.getString(R.string.malay)
            languageCode == "nl" -> context.getString(R.string.dutch)
            languageCode == "pt" -> context.getString(R.string.portuguese)
            languageCode == "ro" -> context.getString(R.string.romanian)
            languageCode == "ru" -> context.getString(R.string.russian)
            languageCode == "th" -> context.getString(R.string.thai)
            languageCode == "zh_cn" -> context.getString(R.string.chinese_simplified)
            languageCode == "zh_tw" -> context.getString(R.string.chinese_traditional)

            else -> {
                // Keys not listed above get the language named in its own language, through a
                // `Locale` built from the raw key.
                val locale = Locale(languageCode)
                locale.getDisplayLanguage(locale)
            }
        }
    }

    fun getSupportedLocales(): List<Locale> {
        return listOf(
            Locale.ENGLISH,
            Locale("da"),
            Locale.GERMAN,
            Locale("es"),
            Locale.FRENCH,
            Locale("hi"),
            Locale("in"),
            Locale.ITALIAN,
            Locale.JAPANESE,
            Locale.KOREAN,
            Locale("ms"),
            Locale("nl"),
            Locale("pt"),
            Locale("ro"),
            Locale("ru"),
            Locale("th"),
            Locale.SIMPLIFIED_CHINESE,
            Locale.TRADITIONAL_CHINESE
        )
    }


    /**
     * Any code containing "zh" is settled first, so "zh_cn" and "zh_tw" never reach the "-" or "_"
     * branches.
     */
    fun toLocale(languageCode: String): Locale = when {
        // This outer test is case-sensitive, while the inner one lowercases. "zh-HK" gives
        // `TRADITIONAL_CHINESE`, and a plain "zh" gives `SIMPLIFIED_CHINESE`.
        languageCode.contains("zh") -> when {
            languageCode.lowercase(Locale.ROOT).let {
                it.contains("hk") || it.contains("tw") || it.contains("hant")
            } -> Locale.TRADITIONAL_CHINESE

            else -> Locale.SIMPLIFIED_CHINESE
        }

        languageCode.contains("-") -> {
            val locales = getSupportedLocales()
            // Only the part before the first "-" is used: "pt-BR" gives "pt" and then
            // `Locale("pt")`, while "sv-SE" matches nothing and falls back to `ENGLISH`.
            val targetLanguage = languageCode.split("-")
            val matchingLocale = locales.firstOrNull { locale ->
                locale.language.contains(Locale(targetLanguage[0]).language)
            }
            matchingLocale ?: Locale.ENGLISH
        }

        languageCode.contains("_") -> {
            val locales = getSupportedLocales()
            // This works like the "-" branch for keys such as "en_us" from `toLanguageTagKey`,
            // which resolves to `Locale.ENGLISH`.
            val targetLanguage = languageCode.split("_")
            val matchingLocale = locales.firstOrNull { locale ->
                locale.language.contains(Locale(targetLanguage[0]).language)
            }
            matchingLocale ?: Locale.ENGLISH
        }


        else -> getSupportedLocales().firstOrNull { locale ->
            locale.language.contains(languageCode)
        } ?: Locale.ENGLISH
    }

    /**
     * Resolves a system locale list to one supported locale, or null when none fits.
     */
    fun localeFromList(localeList: LocaleListCompat): Locale? {
        val tags = localeList.toLanguageTags()
        val supported = getSupportedLocales().toTypedArray()
        val supportedList = LocaleListCompat.create(*supported)
        // The supported list is searched, with the caller's tags given as the candidates.
        val firstMatch = supportedList.getFirstMatch(tags.split(",").toTypedArray())
        if (firstMatch != null) {
            return firstMatch
        }
        val tag = tags.lowercase(Locale.ROOT)
        // Returns `TRADITIONAL_CHINESE` only below API 24 when the tag string holds both "zh" and
        // "tw"; every other unmatched case returns null.
        if (Build.VERSION.SDK_INT >= 24 || !tag.contains("zh") || !tag.contains("tw")) return null
        else return Locale.TRADITIONAL_CHINESE
    }
}
