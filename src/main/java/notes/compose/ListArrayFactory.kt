/*
 * Builds a null-filled array with one slot per notes flow, the same shape that PagerDataCombiner
 * takes as its values.
 */
package notes.compose

import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import kotlinx.coroutines.flow.Flow

class ListArrayFactory(
    private val flows: Array<Flow<List<CalendarNotes2>>>
) : Function0<Array<List<CalendarNotes2>?>> {

    override fun invoke(): Array<List<CalendarNotes2>?> = arrayOfNulls(flows.size)
}
