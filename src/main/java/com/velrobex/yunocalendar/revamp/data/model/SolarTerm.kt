package com.velrobex.yunocalendar.revamp.data.model

import android.content.Context
import com.google.gson.annotations.Expose
import app.date.DaysFromToday
import app.date.parseCalendar
import java.util.Calendar

/**
 * One of the 24 solar terms of a year, as read (with Gson) from the solar-terms data. [dateText]
 * starts with the day as yyyyMMdd (separators allowed, e.g. "2024-03-20 11:06"). A row with an
 * empty [key] is a month header that only carries the date.
 */
data class SolarTerm(
    @Expose private val dateText: String?,
    @Expose val englishTitle: String?,
    @Expose val japaneseTitle: String?,
    @Expose val key: String?,
    @Expose val koreanTitle: String?,
    @Expose val vietnameseTitle: String?,
    @Expose val simplifiedChineseTitle: String?,
    @Expose val traditionalChineseTitle: String?
) {
    fun getDateText(): String = dateText.orEmpty()

    /** The term's day at midnight; today when the date text cannot be read. A new instance each call. */
    fun getCalendar(): Calendar {
        val digits = dateText.orEmpty().filter { it.isDigit() }
        return (if (digits.length >= 8) digits.substring(0, 8).parseCalendar() else null)
            ?: Calendar.getInstance()
    }

    /** "Today", "Tomorrow", "X days to go", "X days ago"... for the term's day. */
    fun getCountdownText(context: Context): String = DaysFromToday(getCalendar()).resolve(context)
}
