package app.calendar.datamanager

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

// For each emitted (year, month) pair, emits everything from the mapped events flow of that month.
class EventInMonthFlatMap(
    private val outer: DataManagerImpl
) : suspend (FlowCollector<Any?>, Pair<Int, Int>) -> Unit {

    /**
     * Runs once for each emitted pair, passing that month's mapped events on to the same
     * collector.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>, monthRange: Pair<Int, Int>) {

        // The first element is the year and the second the month. They go to getEventsInMonthFlow
        // in that order.
        val year = monthRange.first
        val month = monthRange.second

        // The source flow is wrapped with YunoEventMapper before it reaches the collector.
        val flow = outer.yunoEventDataSource.getEventsInMonthFlow(year, month).map(
            YunoEventMapper(outer, null)
        )

        collector.emitAll(flow)
    }
}
