/*
 * This flow transform block relays the account settings flow, mapped by ShowFestivalsMapper, when
 * showFestivals is true; otherwise it emits a single null.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import app.calendar.datamanager.DataManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest

class ShowFestivalsFlatMap(
    private val dataManager: DataManager
) : suspend (FlowCollector<Boolean?>, Boolean) -> Unit {

    override suspend operator fun invoke(flowCollector: FlowCollector<Boolean?>, showFestivals: Boolean)
    {
        val finalFlow: Flow<Boolean?> = if (showFestivals) {
            dataManager.observeAccountSettings()
                .mapLatest(ShowFestivalsMapper())
        } else {
            flowOf(null)
        }
        // emitAll keeps relaying until the chosen flow ends, so with settings observation this
        // call stays suspended while settings keep arriving.
        flowCollector.emitAll(finalFlow)
    }

}
