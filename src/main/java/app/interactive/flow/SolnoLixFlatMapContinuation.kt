/*
 * Builds the screen state for one region and year. A region id becomes a region, and the year data
 * is requested on the IO dispatcher. The result is combined with the view model's loading state
 * flow, and each pair goes through buildSolnoLixState before it reaches the collector.
 */
package app.interactive.flow

import app.calendar.datamanager.DataResult
import com.velrobex.yunocalendar.model.Region
import com.velrobex.yunocalendar.revamp.ui.interactivescreens.Interactive2ViewModel
import com.velrobex.yunocalendar.revamp.ui.interactivescreens.buildSolnoLixState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest

class SolnoLixFlatMapContinuation(
    private val region: Region?,
    private val viewModel: Interactive2ViewModel,
    private val year: Int,
    private val enabled: Boolean,
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, value: Any) {
        val v = value as Int
        // Id 0 means no region, so the request is made with a null region key.
        val region: Region? = if (v == 0) {
            null
        } else {
            Region.regionIdToRegion(v)
        }
        val state = viewModel.loadingStateFlow
        // combine emits again whenever either source emits, pairing the latest year data with the
        // latest state value.
        val flow = combine(
            flow<DataResult<*>> {
                SolnoLixYearFlowContinuation(
                    year = year,
                    viewModel = viewModel,
                    region = region?.regionKey,
                    enabled = enabled,
                ).invoke(this)
            }.flowOn(Dispatchers.IO),
            state,
        ) { data, zoomState ->
            SolnoLixCombineContinuation().invoke(data, zoomState)
        }
        // mapLatest cancels a state build that is still running when a newer pair arrives.
        collector.emitAll(
            flow.mapLatest { viewModel.buildSolnoLixState(it, enabled) },
        )
    }
}
