package app.calendar.datamanager

import iu.h_2
import vx.e_2

// For each emitted (year, month) pair, emits everything from the mapped events flow of that month.
class EventInMonthFlatMap(
    private val outer: DataManagerImpl
) : suspend (e_2<Any?>, h_2<Int, Int>) -> Unit {

    /**
     * Runs once for each emitted pair, passing that month's mapped events on to the same
     * collector.
     */
    override suspend fun invoke(collector: e_2<Any?>, monthRange: h_2<Int, Int>) {

        // The first element is the year and the second the month. They go to getEventsInMonthFlow
        // in that order.
        val year = monthRange.a
        val month = monthRange.b

        // The source flow is wrapped with YunoEventMapper before it reaches the collector.
        val flow = androidx.transition.i0_2.D(
            outer.yunoEventDataSource.getEventsInMonthFlow(year, month),
            YunoEventMapper(outer, null)
        )

        androidx.transition.i0_2.s(flow, collector)
    }
}
