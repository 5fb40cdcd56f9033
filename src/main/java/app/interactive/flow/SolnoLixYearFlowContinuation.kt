/*
 * Emits the long-weekend data for one year as DataResult values: an initial state first, then
 * either success or an error.
 */
package app.interactive.flow

import app.calendar.datamanager.DataResult
import com.velrobex.yunocalendar.revamp.ui.interactivescreens.Interactive2ViewModel
import kotlinx.coroutines.flow.FlowCollector

class SolnoLixYearFlowContinuation(
    private val year: Int,
    private val viewModel: Interactive2ViewModel,
    private val region: String?,
    private val enabled: Boolean,
) {
    suspend operator fun invoke(collector: FlowCollector<DataResult<*>>) {
        // Initial state, emitted before the request
        collector.emit(DataResult(3, null, null))
        try {
            // A null region is sent as an empty string.
            val result = viewModel.dataManager.getLongWeekends(year, region ?: "", enabled)
            // Prefers the entry whose localeName matches the current language code and otherwise
            // takes the first entry; an empty list gives success with null data.
            collector.emit(DataResult.success(result.solnoLixData.let { years -> (years.firstOrNull { it.localeName == viewModel.dataManager.getLanguageCode() } ?: years.firstOrNull())?.data }))
        } catch (e: Exception) {
            collector.emit(DataResult.error(e))
        }
    }
}
