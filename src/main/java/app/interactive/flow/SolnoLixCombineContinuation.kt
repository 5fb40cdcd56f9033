/*
 * Pairs a data result with a zoom level so combine can emit both together.
 */
package app.interactive.flow

import app.calendar.datamanager.DataResult

class SolnoLixCombineContinuation {
    suspend operator fun invoke(
        data: DataResult<*>,
        zoomState: ZoomLevel,
    ): Pair<DataResult<*>, ZoomLevel> = Pair(data, zoomState)
}
