/*
 * Deletes birthdays whose content is null or blank, matched by date key, then inserts those that
 * have content.
 */
package app.calendar.room

import com.velrobex.calendardatamodel.model.birthday.Birthday

suspend fun RoomDbHelperImpl.saveBirthdayListRoom(birthdays: List<Birthday>) {
    birthdays.filter { it.content.isNullOrBlank() }
        .map { it.dateKey }.apply {
            // This delete runs even when no entry is blank, with an empty list.
            database.birthdayDao().deleteByDates(ArrayList(this))
        }
    // Insert all birthdays that have content.
    birthdays.filter { !it.content.isNullOrBlank() }.apply {
        database.birthdayDao().insertAll(*toTypedArray())
    }
}
