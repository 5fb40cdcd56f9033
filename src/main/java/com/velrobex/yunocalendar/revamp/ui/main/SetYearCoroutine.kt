/*
 * Loops reading the view model's currentYear and calling c with it and the target year, returning
 * once c yields true.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import kotlinx.coroutines.CoroutineScope

class SetYearCoroutine(
    private val viewModel: Main2ViewModel,
    private val year: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            val oldVal = viewModel.currentYear.getValue() as Int
            if (viewModel.currentYear.c(oldVal, this@SetYearCoroutine.year)) return
        }
    }
}
