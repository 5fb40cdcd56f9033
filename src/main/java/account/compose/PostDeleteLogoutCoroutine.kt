/*
 * Finishes account deletion: after syncCalendarData returns, it hides loading, clears the profile,
 * posts UpdateDrawerHeaderEvent and a success ShowLoginStateEvent, then calls openSearch. Nothing
 * is caught here, so an exception propagates to the caller before any of these steps run.
 */
package account.compose

import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.eventbus.ShowLoginStateEvent
import com.velrobex.yunocalendar.eventbus.UpdateDrawerHeaderEvent
import com.velrobex.yunocalendar.revamp.ui.account.AccountComposeViewModel
import org.greenrobot.eventbus.EventBus

suspend fun AccountComposeViewModel.postDeleteLogoutCoroutine() {
    api.syncCalendarData()
    accountScreenFunctionBox?.hideLoading()
    api.saveUserProfile(null)
    EventBus.getDefault().post(UpdateDrawerHeaderEvent())
    EventBus.getDefault()
        .post(ShowLoginStateEvent(getString(R.string.account_delete_request_success)))
    accountScreenFunctionBox?.openSearch()
}
