/*
 * Calls the view model's loadCalendar with the given year and month, always passing false for
 * swipe refresh.
 */
package com.velrobex.yunocalendar.revamp.ui.interactivescreens

class LoadCalendarPairFunction(private val model: Interactive2ViewModel) : (Int, Int) -> Unit {
    override fun invoke(year: Int, month: Int) {
        model.loadCalendar(year, month, false)
    }
}
