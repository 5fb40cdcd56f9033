package com.velrobex.yunocalendar.datecalculator.activities

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog

/**
 * The date calculator's date picker dialog. [newInstance] takes the month as 1..12 (as
 * LocalDateTime gives it); the listener gets it zero-based, as the picker reports it.
 */
class SelectDateFragment : DatePickerDialog() {
    companion object {
        fun newInstance(listener: OnDateSetListener, year: Int, month: Int, day: Int, firstDayOfWeek: Int): SelectDateFragment =
            SelectDateFragment().apply {
                initialize(listener, year, month - 1, day)
                setFirstDayOfWeek(firstDayOfWeek)
            }
    }
}
