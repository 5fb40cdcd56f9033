package com.velrobex.yunocalendar.revamp.data.model

import android.content.Context
import app.date.DaysFromToday
import app.date.parseCalendar
import java.util.Calendar

/**
 * A note of one calendar day as the screens show it. [dateKey] is the day as "yyyyMMdd";
 * [latestReminderPossible] is the last moment a reminder can still be set for it, and
 * [isReminderFunctionSupported] says whether reminders are available at all.
 */
data class CalendarNotes2(
    val dateKey: String,
    var notes: String,
    val isReminderEnabled: Boolean,
    val latestReminderPossible: Calendar,
    val isReminderFunctionSupported: Boolean
) {
    /** The note's day at midnight; a new instance on every read, so callers may change it. */
    val calendar: Calendar
        get() = dateKey.parseCalendar() ?: Calendar.getInstance()

    /** The note text under its other name. */
    val content: String?
        get() = notes

    /** "Today", "Tomorrow", "X days to go", "X days ago"... for the note's day. */
    fun getCountdownText(context: Context): String = DaysFromToday(calendar).resolve(context)
}
