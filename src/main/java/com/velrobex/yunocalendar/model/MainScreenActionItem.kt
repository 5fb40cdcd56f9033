package com.velrobex.yunocalendar.model

import app.dialog.DialogText
import java.util.Calendar
import java.util.Locale

/**
 * One tab of the main screen: a month of [year] (type [TYPE_MONTH], [month] zero-based as in
 * Calendar) or one of the long-weekend pages (types [TYPE_LONG_WEEKEND] and
 * [TYPE_LONG_WEEKEND_SPECIAL], no month).
 */
data class MainScreenActionItem @JvmOverloads constructor(
    val type: Int,
    val displayText: DialogText,
    val year: Int,
    val month: Int = NO_MONTH
) {
    /** The tab of a month, titled with the month's stand-alone name in [locale]. */
    constructor(locale: Locale, month: Int, year: Int) : this(
        TYPE_MONTH,
        DialogText.DynamicString(monthName(locale, month, year)),
        year,
        month
    )

    companion object {
        const val TYPE_MONTH = 1
        const val TYPE_LONG_WEEKEND = 2
        const val TYPE_LONG_WEEKEND_SPECIAL = 3
        const val NO_MONTH = -1

        private fun monthName(locale: Locale, month: Int, year: Int): String {
            val calendar = Calendar.getInstance(locale)
            calendar.clear()
            calendar.set(year, month, 1)
            val name = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG_STANDALONE, locale)
                ?: calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, locale)
                ?: (month + 1).toString()
            return name.replaceFirstChar { if (it.isLowerCase()) it.titlecase(locale) else it.toString() }
        }
    }
}
