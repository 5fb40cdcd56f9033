/*
 * Once the data-manager call returns, dismisses progress, clears the saved user profile, posts
 * EventBus events so the drawer header and login state refresh with the logout message, and closes
 * the activity.
 */
package account.compose

import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.eventbus.ShowLoginStateEvent
import com.velrobex.yunocalendar.eventbus.UpdateDrawerHeaderEvent
import com.velrobex.yunocalendar.revamp.ui.account.AccountViewModel
import org.greenrobot.eventbus.EventBus

internal suspend fun logoutAllDevicesContinuation(viewModel: AccountViewModel) {
    // If getDiscoveryPage throws, no profile is cleared and no event is posted; the dialog is
    // dismissed and the error goes to handleError.
    try {
        viewModel.dataManager.getDiscoveryPage(2)
        viewModel.view?.dismissProgressDialog()
        viewModel.dataManager.saveUserProfile(null)
        EventBus.getDefault().post(UpdateDrawerHeaderEvent())
        EventBus.getDefault()
            .post(ShowLoginStateEvent(viewModel.getString(R.string.home_screen_logout_message)))
        viewModel.view?.closeActivity()
    } catch (e: Exception) {
        viewModel.view?.dismissProgressDialog()
        viewModel.handleError(e)
    }
}
