/*
 * Turns a tap on an action item into a month or year selection. The item's type decides which
 * callback runs.
 */
package com.velrobex.yunocalendar.revamp.ui.interactivescreens

import com.velrobex.yunocalendar.model.MainScreenActionItem

internal class MonthSelectAction constructor(private val item: MainScreenActionItem, private val onMonthSelected: (Int, Int, Boolean) -> Unit, private val onYearSelected: (Int, Boolean) -> Unit) : () -> Unit {
    override fun invoke() {
        when (item.type) {
            // The month is passed on plus one, so an item month of 0 arrives as 1. A type other
            // than 1, 2 or 3 does nothing.
            1 -> onMonthSelected(item.year, item.month + 1, false)
            2 -> onYearSelected(item.year, false)
            3 -> onYearSelected(item.year, true)
        }
    }
}
