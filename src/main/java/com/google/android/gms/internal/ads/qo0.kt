package com.google.android.gms.internal.ads

import android.content.Context
import com.velrobex.calendardatamodel.model.FestDay
import com.velrobex.francecalendar.R
import prefs.PreferenceStore
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale

/**
 * The calendar's year range, the stored birthday, date and time texts and festival names.
 */
object qo0 {

    /** First and last year the calendar shows and keeps data for. */
    private const val FIRST_YEAR = 2025
    private const val LAST_YEAR = 2028

    /** Preference holding the user's birthday in epoch milliseconds; 0 means none. */
    private const val BIRTHDAY_KEY = "birthdayDataKey"

    /** Packs two floats into one offset value: x in the high 32 bits, y in the low 32 bits. */
    @JvmStatic
    fun a(x: Float, y: Float): Long =
        (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

    /** A list of names with surrounding blanks removed. */
    @JvmStatic
    fun c(names: String): String = names.trim()

    /** Every year with calendar data, first to last. */
    @JvmStatic
    fun g(context: Context): IntRange = FIRST_YEAR..LAST_YEAR

    /** [first year, last year] of the calendar. */
    @JvmStatic
    fun m(context: Context): IntArray = intArrayOf(FIRST_YEAR, LAST_YEAR)

    /** The years offered in year pickers. */
    @JvmStatic
    fun o(): IntRange = FIRST_YEAR..LAST_YEAR

    /** The stored birthday, or null when none is stored. */
    @JvmStatic
    fun h(context: Context): Date? {
        val millis = PreferenceStore.getLong(context, BIRTHDAY_KEY)
        return if (millis == 0L) null else Date(millis)
    }

    /** Stores [birthday] as the user's birthday. */
    @JvmStatic
    fun v(context: Context, birthday: Date) {
        PreferenceStore.putLong(context, BIRTHDAY_KEY, birthday.time)
    }

    /** A date with its weekday, e.g. "Thu, 7 Mar 2024", in the language [languageCode]. */
    @JvmStatic
    fun j(languageCode: String?, dateTime: LocalDateTime?): String =
        format(dateTime, "EEE, d MMM yyyy", localeOf(languageCode))

    /** A date, e.g. "7 Mar 2024", in the language [languageCode]. */
    @JvmStatic
    fun i(languageCode: String?, dateTime: LocalDateTime?): String =
        format(dateTime, "d MMM yyyy", localeOf(languageCode))

    /** A time of day, e.g. "14:05" or "2:05 PM". */
    @JvmStatic
    fun p(dateTime: LocalDateTime?, is24Hour: Boolean): String =
        format(dateTime, if (is24Hour) "HH:mm" else "h:mm a", Locale.getDefault())

    /**
     * A date in the app's date pattern (e.g. "7 March 2024"), led by the weekday when
     * [withWeekday] is set (e.g. "Thursday, 7 March 2024").
     */
    @JvmStatic
    fun l(context: Context, date: Date, locale: Locale, withWeekday: Boolean): String {
        val pattern = context.getString(R.string.date_format_pattern)
        return SimpleDateFormat(if (withWeekday) "EEEE, $pattern" else pattern, locale).format(date)
    }

    /**
     * The festival's name in [languageCode], else one for the same base language, else the
     * English one, else the first; empty when it has no names.
     */
    @JvmStatic
    fun k(festDay: FestDay, languageCode: String?): String {
        val labels = festDay.festLabels.orEmpty()
        val code = normalize(languageCode.orEmpty())
        val label = labels.firstOrNull { normalize(it.localeName) == code }
            ?: labels.firstOrNull { normalize(it.localeName).substringBefore('_') == code.substringBefore('_') }
            ?: labels.firstOrNull { normalize(it.localeName) == "en" }
            ?: labels.firstOrNull()
        return label?.title.orEmpty()
    }

    private fun normalize(code: String): String = code.lowercase(Locale.ROOT).replace('-', '_')

    private fun localeOf(languageCode: String?): Locale =
        if (languageCode.isNullOrBlank()) Locale.getDefault()
        else Locale.forLanguageTag(languageCode.replace('_', '-'))

    private fun format(dateTime: LocalDateTime?, pattern: String, locale: Locale): String =
        dateTime?.format(DateTimeFormatter.ofPattern(pattern, locale)).orEmpty()
}
