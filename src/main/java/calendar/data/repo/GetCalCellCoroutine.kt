/*
 * Turns a nullable Room cell into a calendar cell and pairs it with the region; a null cell gives
 * a null first element.
 */
package calendar.data.repo

import account.NTuple2
import com.velrobex.yunocalendar.model.Region
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarCellRoom
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.toCalCell

class GetCalCellCoroutine {
    operator fun invoke(
        it: CalendarCellRoom?,
        region: Region
    ) = NTuple2(it?.toCalCell(), region)
}
