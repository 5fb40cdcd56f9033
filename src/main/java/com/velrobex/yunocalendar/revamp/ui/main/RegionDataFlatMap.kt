/*
 * Supplies a collector with region birthday events for a year and region packed in an NTuple2: a
 * positive year builds a flow whose body is RegionBirthdayFlow for that region, while zero or a
 * negative year emits one empty list.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import com.velrobex.yunocalendar.model.Region
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import app.calendar.datamanager.DataManager
import account.NTuple2

class RegionDataFlatMap(
    private val dataManager: DataManager
) {
    suspend operator fun invoke(collector: FlowCollector<List<CalendarEvent>>, input: NTuple2<Int, Region>) {
        val yearToLoadData = input.t1
        val displayedRegion = input.t2
        // The year only gates loading; it is not passed to RegionBirthdayFlow.
        val dataFlow: Flow<List<CalendarEvent>> = if (yearToLoadData > 0) {
            flow(
                RegionBirthdayFlow(
                    dataManager = dataManager,
                    region = displayedRegion
                )
            )
        } else {
            flowOf(emptyList<CalendarEvent>())
        }
        collector.emitAll(dataFlow)
    }
}
