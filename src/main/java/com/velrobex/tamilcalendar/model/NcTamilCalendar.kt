/*
 * Holds a Tamil calendar date as serializable day, month, year and sixty-year-cycle fields, prints
 * it with English names from TamilCalendar, and compares by value.
 */
package com.velrobex.tamilcalendar.model

import tamil.TamilCalendar

@kotlinx.serialization.Serializable
class NcTamilCalendar {
    val dayOfMonth = 0
    val month = 0
    val year = 0
    val year60 = 0

    /**
     * Transient, so it is left out of the serialized form and keeps its default of false after
     * decoding.
     */
    @kotlinx.serialization.Transient
    val isSelectableDate = false

    override fun toString(): String {
        // month and year60 act as 1-based indexes, so month 1 maps to index 0 of the month names.
        return TamilCalendar.ta_months_english[month - 1] + " " + dayOfMonth + ", " +
                TamilCalendar.ta_years_english[year60 - 1]
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        val calendar = o as NcTamilCalendar
        if (dayOfMonth != calendar.dayOfMonth) return false
        if (month != calendar.month) return false
        if (year != calendar.year) return false
        return if (year60 != calendar.year60) false else isSelectableDate == calendar.isSelectableDate
    }

    /**
     * Uses the same five fields as equals, so two equal objects always get equal hash codes.
     */
    override fun hashCode(): Int {
        var result = dayOfMonth
        result = 31 * result + month
        result = 31 * result + year
        result = 31 * result + year60
        result = 31 * result + if (isSelectableDate) 1 else 0
        return result
    }
}
