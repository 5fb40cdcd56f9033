/*
 * Fetches account settings so the birthday picker opens on the user's first day of week; a failing
 * fetch propagates to the caller.
 */
package app.registration

import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings
import com.velrobex.yunocalendar.revamp.ui.registration.RegistrationViewModel

internal suspend fun RegistrationViewModel.selectBirthdayCoroutine() {
    val settings = dataManager.getAccountSettings()
    screen?.showBirthdayPicker(settings.calendarFirstDayOfWeek)
}
