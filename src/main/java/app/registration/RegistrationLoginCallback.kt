/*
 * Turns login results into UI reactions for a registration activity. An error shows an alert
 * titled with the localized error string, with the callback's message as its body.
 */
package app.registration

import auth.LoginCallback
import com.velrobex.auth.YunoUser
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.revamp.ui.registration.RegistrationActivity
import app.util2.Logger2

class RegistrationLoginCallback(val activity: RegistrationActivity) : LoginCallback {
    override fun onError(message: String) {
        activity.showAlert(activity.getString(R.string.error_occurred), message, null)
    }

    /**
     * Only logs the sign-in; no navigation or state change happens here.
     */
    override fun onLoggedIn(user: YunoUser) {
        Logger2.log("Login success")
    }
}
