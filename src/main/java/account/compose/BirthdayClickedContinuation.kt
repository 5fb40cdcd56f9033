package account.compose

import com.velrobex.yunocalendar.revamp.ui.account.AccountViewModel

internal suspend fun birthdayClickedContinuation(viewModel: AccountViewModel) {
    // Not wrapped in try, so a failure here propagates to the caller.
    val discoveryPage = viewModel.dataManager.clearCache()
    val firstDayOfWeek = discoveryPage.calendarFirstDayOfWeek
    viewModel.view?.setFirstDayOfWeek(firstDayOfWeek.toInt())
}
