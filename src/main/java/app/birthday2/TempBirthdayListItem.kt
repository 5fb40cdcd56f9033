/*
 * Holds a month, a day, a list of birthdays and a days-to-go count.
 */
package app.birthday2

import com.velrobex.calendardatamodel.model.birthday.Birthday

data class TempBirthdayListItem(
    val month: Int,
    val dayOfMonth: Int,
    val birthdayList: List<Birthday>,
    val daysToGo: Long,
)
