/*
 * Signs the user out once api.getDiscoveryPage(2) succeeds: it hides the loading indicator, clears
 * the saved profile and posts a ShowLoginStateEvent with the logout message. If any exception is
 * thrown, it only hides loading and calls showError, leaving the profile untouched.
 */
package account.compose

import com.velrobex.yunocalendar.eventbus.ShowLoginStateEvent
import com.velrobex.yunocalendar.revamp.ui.account.AccountComposeViewModel
import com.velrobex.francecalendar.R
import org.greenrobot.eventbus.EventBus

suspend fun AccountComposeViewModel.logoutAllDevicesCoroutine() {
    try {
        api.getDiscoveryPage(2)
        accountScreenFunctionBox?.hideLoading()

        // Clear user profile
        api.saveUserProfile(null)
        EventBus.getDefault()
            .post(ShowLoginStateEvent(getString(R.string.home_screen_logout_message)))
    } catch (e: Exception) {
        accountScreenFunctionBox?.hideLoading()
        showError(e)
    }
}
