/*
 * Picks the flow a collector receives from a nullable birthday-view flag: calendar events mapped
 * by BirthdayUiStateMapper when the flag is true, otherwise a single pair of the flag and an empty
 * list.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import app.util2.Logger2
import app.calendar.datamanager.DataManager

class BirthdayViewFlatMap(
    private val dataManager: DataManager
) {
    suspend operator fun invoke(collector: FlowCollector<Pair<Boolean?, List<CalendarEvent>?>>, rs: Boolean?) {
        Logger2.log("abcde dataManager.getAccountSettingsFlow().showBirthdayView: " + rs)

        // Null counts as off, so a null flag emits Pair(null, emptyList()).
        val dataFlow: Flow<Pair<Boolean?, List<CalendarEvent>?>> = if (rs == true) {
            dataManager.getCalendarEvents("").map(
                BirthdayUiStateMapper(
                    showBirthday = rs
                )
            )
        } else {
            flowOf(Pair(rs, emptyList<CalendarEvent>()))
        }

        collector.emitAll(dataFlow)
    }

}
