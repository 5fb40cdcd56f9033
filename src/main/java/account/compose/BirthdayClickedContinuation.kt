/*
 * Reads the calendar settings and opens the birthday picker, starting weeks on the stored first
 * day or Sunday when unset.
 */
package account.compose

import com.velrobex.yunocalendar.revamp.ui.account.AccountViewModel

internal suspend fun birthdayClickedContinuation(viewModel: AccountViewModel) {
    val discoveryPage = viewModel.dataManager.getCalendarSettings()
    val firstDayOfWeek = discoveryPage.calendarFirstDayOfWeek ?: java.util.Calendar.SUNDAY
    viewModel.view?.showBirthdayPicker(firstDayOfWeek.toInt())
}
