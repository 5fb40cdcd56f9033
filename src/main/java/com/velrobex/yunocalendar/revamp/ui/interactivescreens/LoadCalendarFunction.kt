/*
 * Adapts the view model's loadCalendar into a three-argument function object, passing year, month
 * and swipe flag through.
 */
package com.velrobex.yunocalendar.revamp.ui.interactivescreens

class LoadCalendarFunction(private val model: Interactive2ViewModel) : (Int, Int, Boolean) -> Unit {
    override fun invoke(year: Int, month: Int, isSwipeRefresh: Boolean) {
        model.loadCalendar(year, month, isSwipeRefresh)
    }
}
