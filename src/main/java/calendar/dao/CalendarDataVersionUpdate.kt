package calendar.dao

import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarDataVersionRoom

/**
 * Partial CalendarDataVersion row for CalendarDataVersionDao.updateState: only the state of the
 * year changes, by default to DONE_UPDATE.
 */
data class CalendarDataVersionUpdate(
    @JvmField val year: Int,
    @JvmField val state: Int = CalendarDataVersionRoom.DONE_UPDATE,
)
