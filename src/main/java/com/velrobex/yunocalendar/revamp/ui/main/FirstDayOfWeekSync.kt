/*
 * Sends the account's calendar first-day-of-week setting, as an Int, to the view; skipped when
 * settings or view are null.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import kotlin.jvm.functions.Function0

class FirstDayOfWeekSync(
    private val viewModel: Main2ViewModel
): Function0<Unit> {
    override fun invoke() {
        with(viewModel) {
            accountSettings?.let {
                view?.setFirstDayOfWeek(it.calendarFirstDayOfWeek.toInt())
            }
        }
    }
}
