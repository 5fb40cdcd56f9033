/*
 * Starts the system calendar's insert screen for an all-day event once the permission is granted,
 * otherwise doing nothing. The begin time comes from an eight-digit year-month-day key, such as
 * one with no separators; a key with dashes fails to parse and falls back to today.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import android.content.ActivityNotFoundException
import android.content.Intent
import android.provider.CalendarContract
import com.velrobex.francecalendar.R
import datetime.toCalendar
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import permission.PermissionRequester
import java.util.Calendar

class AddCalendarEventCallback constructor(
    private val activity: Main2Activity,
    private val dateKey: String,
) : PermissionRequester.PermissionCallback {

    override fun onGranted() {
        try {
            val intent = Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, true)
            // Parses the yyyyMMdd date key, falling back to today
            val date = try {
                LocalDate.parse(dateKey, DateTimeFormatter.ofPattern("yyyyMMdd").withZone(ZoneId.systemDefault()))
            } catch (e: DateTimeParseException) {
                e.printStackTrace()
                null
            } ?: LocalDate.now()
            // The begin time is the key's date plus one minute, as epoch milliseconds. If no app
            // handles the intent, startActivity throws before the ads flag is set, and the error
            // message is shown instead.
            intent
                .putExtra(
                    CalendarContract.EXTRA_EVENT_BEGIN_TIME,
                    date.toCalendar().apply { add(Calendar.MINUTE, 1) }.time.time,
                )
                .also { activity.startActivity(it) }
            activity.getViewModel().shouldShowAds = true
        } catch (e: ActivityNotFoundException) {
            activity.showErrorMessage(R.string.calendar_app_missing)
        }
    }

    override fun onDenied() {
    }
}
