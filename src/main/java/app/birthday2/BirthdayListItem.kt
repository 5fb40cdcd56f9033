package app.birthday2

import com.velrobex.calendardatamodel.model.birthday.Birthday

/**
 * One birthday row; isFirst and isLast are set by whoever builds the list.
 */
data class BirthdayListItem(
    val month: Int,
    val dayOfMonth: Int,
    val birthday: Birthday,
    val isFirst: Boolean,
    val isLast: Boolean,
    val daysToGo: Long,
) {
    /** The birthday under the names the list builders use. */
    val date: Birthday get() = birthday
}
