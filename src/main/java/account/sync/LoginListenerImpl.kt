/*
 * Handles sign-in callbacks for the login activity: an error is shown as an alert titled with the
 * generic error string, and a successful login is only logged.
 */
package account.sync

import auth.LoginCallback
import com.velrobex.auth.YunoUser
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.revamp.ui.login.LoginActivity

class LoginListenerImpl(private val activity: LoginActivity) : LoginCallback {

    override fun onError(message: String) {
        activity.showAlert(activity.getString(R.string.error_occurred), message, null)
    }

    override fun onLoggedIn(user: YunoUser) {
        app.util2.Logger2.log("Login success")
    }
}
