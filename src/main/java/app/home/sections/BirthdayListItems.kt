/*
 * Builds one list slot per index: each index below birthdays.size shows BirthdayRow for that
 * birthday, and any later index shows SectionHeader with the birthdays string, the Cake icon,
 * birthday_color and onAddClick.
 */
package app.home.sections

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cake
import app.birthday2.BirthdayListItem
import com.velrobex.francecalendar.R
import java.util.Locale

class BirthdayListItems(
    val birthdays: List<BirthdayListItem>,
    val locale: Locale,
    val onBirthdayClick: (BirthdayListItem) -> Unit,
    val changedFlags: Int,
    val onAddClick: () -> Unit
) : (z.f_2, Int, o0.i_2, Int) -> Unit {
    override fun invoke(itemScope: z.f_2, index: Int, composer: o0.i_2, changed: Int) {
        // When bits 4-6 of changed are clear, d(index) fills them with 32 if it returns true and
        // 16 if not.
        val dirty = if ((changed and 0x70) == 0) changed or (if (composer.d(index)) 32 else 16) else changed
        // The 0x2d1 mask ignores bit 0x20, so dirty 0x90 may skip through D() when i() holds,
        // while dirty 0x20 masks to 0 and always builds.
        if ((dirty and 0x2d1) == 144 && composer.i()) {
            composer.D()
        } else {
            // Birthday rows first, then the header with the add action
            if (index < birthdays.size) {
                composer.u(1349018879)
                // The shift moves changedFlags bits 13-15 to bits 7-9, so 0xE000 gives 0x380 and,
                // with 0x48, 0x3C8.
                BirthdayRow(birthdays[index], locale, onBirthdayClick, composer, changedFlags shr 6 and 0x380 or 0x48)
                composer.I()
            } else {
                composer.u(1349018989)
                SectionHeader(gk.a_2.B(R.string.birthdays, composer), Icons.Filled.Cake,
                        w1.b_2.a(R.color.birthday_color, composer), onAddClick, composer, changedFlags and 0x1c00)
                composer.I()
            }
        }
    }
}
