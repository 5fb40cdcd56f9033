/*
 * Merges restored birthdays into stored ones, one database lookup per backup date key. A date with
 * no stored entry takes the backup unchanged. A date whose trimmed content matches is skipped.
 * Otherwise both contents are split on the section sign and their trimmed parts are combined,
 * which drops duplicates. The result is joined again and cut to note_char_limit. All results go
 * into one insertAll call at the end, so duplicate date keys in the backup are each compared
 * against the database rather than against each other.
 */
package app.calendar.room

import android.text.TextUtils
import com.velrobex.calendardatamodel.model.birthday.Birthday
import com.velrobex.francecalendar.R

class InsertBackupBirthdaysContinuation(
    private val backupBirthdays: List<Birthday>,
    private val helper: RoomDbHelperImpl
) {
    suspend operator fun invoke() {
        val mergedBirthdays = ArrayList<Birthday>()
        for (backup in backupBirthdays) {
            val existing =
                helper.database.birthdayDao().getByDate(backup.dateKey)
            if (existing != null) {
                val existingText = existing.content.trim()
                val backupText = backup.content.trim()
                if (!existingText.contentEquals(backupText)) {
                    // The set keeps each trimmed part once; for example, "A§B" and "B§C" give A, B
                    // and C. A HashSet has no fixed order, so the joined order can differ from
                    // either input.
                    val set = HashSet<String>()
                    if (existing.content.contains("\u00a7")) {
                        val split = existing.content.split("\u00a7").toTypedArray()
                        for (str in split) {
                            set.add(str.trim())
                        }
                    } else {
                        set.add(existing.content.trim())
                    }
                    if (backup.content.contains("\u00a7")) {
                        val split = backup.content.split("\u00a7").toTypedArray()
                        for (str in split) {
                            set.add(str.trim())
                        }
                    } else {
                        set.add(backup.content.trim())
                    }
                    var joined = TextUtils.join("\u00a7", set)
                    val maxLength = helper.context.resources.getInteger(R.integer.note_char_limit)
                    if (joined.length > maxLength) {
                        // The cut is by characters, so it can end partway through a part.
                        joined = joined.substring(0, maxLength)
                    }
                    // The merged text goes onto a copy of the stored row, so that row's other
                    // fields are kept.
                    mergedBirthdays.add(existing.copy(content = joined))
                }
            } else {
                mergedBirthdays.add(backup)
            }
        }
        helper.database.birthdayDao().insertAll(*mergedBirthdays.toTypedArray())
    }
}
