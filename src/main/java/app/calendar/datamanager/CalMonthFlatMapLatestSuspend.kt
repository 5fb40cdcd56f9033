/*
 * Emits every value of the month flow, looked up by the tuple's two values, into the collector,
 * suspending until that flow completes.
 */
package app.calendar.datamanager

import account.NTuple2
import com.velrobex.calendardatamodel.model.CalMonth
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class CalMonthFlatMapLatestSuspend(private val dataManager: DataManagerImpl) {
    suspend operator fun invoke(collector: FlowCollector<CalMonth?>, it: NTuple2<Int, Int>) {
        collector.emitAll(dataManager.calMonthSource.getCalMonthFlow(it.t1, it.t2))
    }
}
