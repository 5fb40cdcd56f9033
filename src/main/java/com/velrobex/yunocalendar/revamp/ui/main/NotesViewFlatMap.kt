/*
 * Builds the notes-view stream from a nullable flag: when it is true, event counts and reminder
 * settings are combined through ReminderSettingsMapper, and flatMapLatest switches each result
 * into the flow NoteForDayFlow returns, cancelling the previous one; otherwise one pair of the
 * flag and an empty list is emitted.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import java.util.Calendar
import app.util2.Logger2
import app.calendar.datamanager.DataManager

class NotesViewFlatMap(
    private val dataManager: DataManager
) {
    suspend operator fun invoke(collector: FlowCollector<Pair<Boolean?, List<CalendarNotesUiState>?>>, rs: Boolean?) {
        Logger2.log("abcde dataManager.getAccountSettingsFlow().showNotesView: " + rs)

        val dataFlow: Flow<Pair<Boolean?, List<CalendarNotesUiState>?>> = if (rs == true) {
            // Created once per call and held by the single NoteForDayFlow used for every switch.
            val calendarToLoadData = Calendar.getInstance()
            combine(
                dataManager.eventCountFlow,
                dataManager.observeReminderSettings(),
                ReminderSettingsMapper()
            ).flatMapLatest(NoteForDayFlow(dataManager, calendarToLoadData, rs))
        } else {
            flowOf(Pair(rs, emptyList<CalendarNotesUiState>()))
        }
        collector.emitAll(dataFlow)
    }

}
