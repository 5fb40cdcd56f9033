/*
 * Converts an optional Room zodiac-month row to its model form, and a null row stays null.
 */
package calendar.data.repo

import com.velrobex.yunocalendar.revamp.data.local.db.room.model.ChineseZodiacMonthRoom
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.toChineseZodiacMonth

internal class ChineseZodiacMonthMapper(private val room: ChineseZodiacMonthRoom?) {
    fun map() = room?.toChineseZodiacMonth()
}
