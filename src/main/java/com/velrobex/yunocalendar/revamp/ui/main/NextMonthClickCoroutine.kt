/*
 * Opens the month after the current one on the view. Action items use zero-based months while
 * openMonth gets one-based ones; in December next year's items are built and January is looked up.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import com.velrobex.yunocalendar.model.MainScreenActionItem
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope

class NextMonthClickCoroutine(
    private val viewModel: Main2ViewModel
): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val now = Calendar.getInstance()
        // One-based month: December gives 11 + 1 = 12.
        val month = now[Calendar.MONTH] + 1
        val year = now[Calendar.YEAR]
        if (month == 12) {
            val list =
            MainScreenActionItems.build(viewModel.dataManager.getCalendarSettings(),
                viewModel.dataManager.getLocale(),
                year + 1
            )
            // falls back to the first item when no January item is found
            val i = list.getOrNull(
                list.indexOfFirst {
                    // 1 - 1 is January in the items' zero-based months.
                    it.type == 1 && it.month == 1 - 1
                }.coerceAtLeast(0)
            ) as MainScreenActionItem?
            if(i != null && i.type == 1) {
                // For January this opens year + 1, month 1.
                viewModel.view?.openMonth(i.year,i.month+1,-1)
            }
        } else {
            val now = Calendar.getInstance()
            val year = now[Calendar.YEAR]
            val nextMonth = now[Calendar.MONTH] + 1
            val mainScreenActionItemList =
            MainScreenActionItems.build(viewModel.dataManager.getCalendarSettings(),
                viewModel.dataManager.getLocale(),
                year
            )
            val i = mainScreenActionItemList.getOrNull(
            (mainScreenActionItemList.indexOfFirst {
                    // (nextMonth - 1) + 1 is the zero-based next month: in March MONTH is 2, so
                    // the April item (3) matches and openMonth gets 4.
                    it.type == 1 && it.month == (nextMonth - 1) + 1
                }).coerceAtLeast(0)
            ) as MainScreenActionItem?
            if(i != null && i.type == 1) {
                viewModel.view?.openMonth(i.year,i.month+1,-1)
            }
        }
    }
}
