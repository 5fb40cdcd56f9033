/*
 * Shows the date picker for the month before the current one. It builds the picker's action items
 * for the right year and finds the first type-1 item for the zero-based previous month. When no
 * item matches, index 0 is used instead. The picker opens only if the chosen item is type 1, and
 * an empty list shows nothing.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import java.util.Calendar
import mainscreen.buildActionItems

internal class PrevMonthClickCoroutine constructor(
    private val viewModel: Main2ViewModel,
) {
    operator fun invoke() {
        val calendar = Calendar.getInstance()
        val month = calendar[Calendar.MONTH] + 1
        val year = calendar[Calendar.YEAR]
        // month is one-based, so this branch means January. The previous month is then December of
        // the prior year, whose items must be built separately.
        if (month == Calendar.JANUARY + 1) {
            val actionItems = buildActionItems(
                context = viewModel.dataManager.getContext(),
                locale = viewModel.dataManager.getLocale(),
                year = year - 1,
            )
            // Falls back to the first item when no matching action item exists
            val index = actionItems.indexOfFirst {
                // Calendar.DECEMBER is zero-based, giving 11, and the picker receives month 12.
                it.type == 1 && it.month == Calendar.DECEMBER
            }.let { if (it == -1) 0 else it }
            actionItems
                .getOrNull(index)
                ?.takeIf { item -> item.type == 1 }
                ?.let {
                    viewModel.view?.showDatePicker(
                        actionItems[index].year,
                        actionItems[index].month + 1,
                        -1,
                    )
                }
        } else {
            // The current time is read again here, separately from the read above.
            val cal: Calendar = Calendar.getInstance()
            val currentYear = cal[Calendar.YEAR]
            val desiredMonth = cal[Calendar.MONTH] + 1
            val indexItems = buildActionItems(
                context = viewModel.dataManager.getContext(),
                locale = viewModel.dataManager.getLocale(),
                year = currentYear,
            )

            // Falls back to the first item when no matching action item exists
            val index = indexItems
                .indexOfFirst { it.type == 1 && it.month == desiredMonth - 1 - 1 }
                .let { if (it == -1) 0 else it }
            // Trace: in March, desiredMonth is 3, so the match needs zero-based month 1. The
            // picker then receives month 2, with -1 passed as the third argument.
            indexItems
                .getOrNull(index)
                ?.takeIf {
                    it.type == 1
                }?.also {
                    viewModel.view?.showDatePicker(
                        indexItems[index].year,
                        indexItems[index].month + 1,
                        -1,
                    )
                }
        }
    }
}
