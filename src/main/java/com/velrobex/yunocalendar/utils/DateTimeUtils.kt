package com.velrobex.yunocalendar.utils

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** Date strings of the date calculator. */
object DateTimeUtils {
    private val SORTABLE_DATE: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

    /** The date part of [dateTime] as yyyy-MM-dd, which sorts in date order as text. */
    fun getDateStringOfLocalDateTimeObjectSortableBySimpleDate(dateTime: LocalDateTime): String =
        dateTime.format(SORTABLE_DATE)
}
