/*
 * Chooses what a collector receives from a boolean event: when true, each pairing of the latest
 * account settings with the latest notes result for the current month; when false, a single pair
 * of null settings and DataResult(3, null, null).
 */
package com.velrobex.yunocalendar.revamp.ui.main

import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import java.util.Calendar
import app.util2.Logger2
import app.calendar.datamanager.DataManager
import app.calendar.datamanager.DataResult

class CalendarEventsFlatMap(
    private val dataManager: DataManager,
    private val viewModel: Main2ViewModel,
) {
    suspend operator fun invoke(collector: FlowCollector<Pair<AccountSettings?, DataResult<List<NotesEntity>>>>, event: Boolean) {
        Logger2.log("enableDataResultStateFlow " + event)
        val combinedFlow: Flow<Pair<AccountSettings?, DataResult<List<NotesEntity>>>> = if (event) {
            val calendar = Calendar.getInstance()
            val currentYear = calendar.get(Calendar.YEAR)
            // Calendar.MONTH is zero-based, so March reads as 2 and getMonthFlow gets 3; the month
            // is read once per call and does not advance while the flow runs.
            val currentMonth = calendar.get(Calendar.MONTH) + 1
            // Combine the account settings with the current month's data
            dataManager.observeAccountSettings().combine(
                dataManager.getMonthFlow(
                    currentYear, currentMonth
                )
            ) { a, b ->
                Pair(a, b)
            }

        } else {
            flowOf(Pair(null, DataResult<List<NotesEntity>>(3, null, null)))
        }

        collector.emitAll(combinedFlow)
    }

}
