/*
 * Maps a boolean event to a flow of a nullable flag for a collector: when true, each
 * account-settings emission is passed through ShowNotesViewMapper; when false, a single null is
 * emitted.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import app.calendar.datamanager.DataManager

class DataResultFlatMap(
    private val dataManager: DataManager,
) {
    suspend operator fun invoke(collector: FlowCollector<Boolean?>, event: Boolean) {
        val combinedFlow: Flow<Boolean?> = if (event) {
            dataManager.observeAccountSettings().map(
                ShowNotesViewMapper()
            )
        } else {
            flowOf(null)
        }

        collector.emitAll(combinedFlow)
    }

}
