/*
 * Emits, while rs is true, a nullable flag that ShowPersonalEventsMapper derives from each
 * account-settings emission; when rs is false the collector gets a single null and the flow
 * completes.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import app.calendar.datamanager.DataManager

class ResultFlatMap(
    private val dataManager: DataManager
) {
    suspend operator fun invoke(collector: FlowCollector<Boolean?>, rs: Boolean) {

        val dataFlow: Flow<Boolean?> = if (rs) {
            dataManager.observeAccountSettings().map(
                ShowPersonalEventsMapper()
            )
        } else {
            flowOf(null)
        }

        collector.emitAll(dataFlow)
    }

}
