/*
 * Chooses the personal-events stream from a nullable flag: when it is true, every emission of
 * getAllEventsFlow is mapped by PersonalEventsUiStateMapper; otherwise one pair of the flag and an
 * empty ArrayList is emitted.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import app.util2.Logger2
import app.calendar.datamanager.DataManager
import java.util.ArrayList

class PersonalEventsViewFlatMap(
    private val dataManager: DataManager
) {
    suspend operator fun invoke(collector: FlowCollector<Pair<Boolean?, List<CalendarEvent>?>>, rs: Boolean?) {
        Logger2.log("abcde dataManager.getAccountSettingsFlow().showPersonalEventsView: " + rs)

        // Null counts as off, so a null flag yields Pair(null, empty list).
        val dataFlow: Flow<Pair<Boolean?, List<CalendarEvent>?>> = if (rs == true) {
            dataManager.getAllEventsFlow().map(
                PersonalEventsUiStateMapper(
                    showPersonalEventsView = rs
                )
            )
        } else {
            flowOf(Pair(rs, ArrayList<CalendarEvent>()))
        }

        collector.emitAll(dataFlow)
    }

}
