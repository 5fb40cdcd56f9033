/*
 * After a calendar data sync, dismisses progress, clears the saved user profile, posts the drawer
 * and login-state events with the deletion-success message, and closes the activity.
 */
package account.compose

import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.eventbus.ShowLoginStateEvent
import com.velrobex.yunocalendar.eventbus.UpdateDrawerHeaderEvent
import com.velrobex.yunocalendar.revamp.ui.account.AccountViewModel
import org.greenrobot.eventbus.EventBus

internal suspend fun postDeleteLogoutContinuation(viewModel: AccountViewModel) {
    // With no try block, a failing sync propagates to the caller before the dialog is dismissed or
    // the profile cleared.
    viewModel.dataManager.syncCalendarData()
    viewModel.view?.dismissProgressDialog()
    viewModel.dataManager.saveUserProfile(null)
    EventBus.getDefault().post(UpdateDrawerHeaderEvent())
    EventBus.getDefault().post(
        ShowLoginStateEvent(viewModel.getString(R.string.account_delete_request_success))
    )
    viewModel.view?.closeActivity()
}
