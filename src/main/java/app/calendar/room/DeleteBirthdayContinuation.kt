/*
 * Deletes the stored birthday whose date key is the given calendar day, written as an eight-digit
 * year, month and day string.
 */
package app.calendar.room

import app.date.formatCalendarDefault
import java.util.Calendar

class DeleteBirthdayContinuation(
    private val helper: RoomDbHelperImpl,
    private val calendar: Calendar
) {
    suspend operator fun invoke() {
        helper.database.birthdayDao().deleteByDate(calendar.formatCalendarDefault("yyyyMMdd"))
    }
}
