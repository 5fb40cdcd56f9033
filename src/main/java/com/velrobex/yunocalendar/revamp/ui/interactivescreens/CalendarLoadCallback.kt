package com.velrobex.yunocalendar.revamp.ui.interactivescreens

/** Told which date the interactive calendar was opened at, once it is shown. */
fun interface CalendarLoadCallback {
    fun onCalendarLoaded(date: String)
}
