package com.velrobex.yunocalendar.eventbus

/**
 * What the settings screen shows about the calendar data: when the server was last asked for a
 * newer version (epoch millis, 0 for never), the version it offered and the version in use.
 */
data class UpdateSettingsScreenCalendarDataLabelEvent(
    val lastCheckDataDateTime: Long,
    val availableCalendarDataVersion: String,
    val currentCalendarDataVersion: String
)
