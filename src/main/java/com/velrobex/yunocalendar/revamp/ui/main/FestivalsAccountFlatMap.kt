/*
 * This flow transform block has the shape that transform or transformLatest expect. Given the
 * show-festivals flag, it emits either one false pair with an empty list or every value of the
 * data manager's event flow after FestivalsAccountMapper maps it.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import app.calendar.datamanager.DataManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import logging.DebugLogger

class FestivalsAccountFlatMap(
    private val dataManager: DataManager
) : suspend (FlowCollector<Pair<Boolean, List<Any?>>>, Boolean?) -> Unit {

    override operator suspend fun invoke(
        flowCollector: FlowCollector<Pair<Boolean, List<Any?>>>,
        showFestivals: Boolean?
    ) {
        DebugLogger.log("abcde dataManager.getAccountSettingsFlow().showFestivalsView: $showFestivals")

        // Null counts as off, just like false: only an explicit true subscribes to the events
        // flow.
        val finalFlow: Flow<Pair<Boolean, List<Any?>>> = if (showFestivals != true) {
            flowOf(Pair(false, ArrayList<Any?>()))
        } else {
            // mapLatest cancels a mapping still in progress when a newer event list arrives, so
            // only the newest list's result is emitted.
            dataManager.getAllEventsFlow().mapLatest(FestivalsAccountMapper())
        }

        // emitAll collects the chosen flow to its end, so this call stays suspended as long as the
        // events flow keeps emitting.
        flowCollector.emitAll(finalFlow)
    }

}
