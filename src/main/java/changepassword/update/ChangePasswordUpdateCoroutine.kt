/*
 * Sends email, pin and the new password to dataManager.updateProfile, then the view closes its
 * progress dialog and either receives the email or handles the exception.
 */
package changepassword.update

import changepassword.ChangePasswordView
import com.velrobex.yunocalendar.revamp.ui.changepassword.ChangePasswordViewModel

/*
Change Password Coroutines
 */
internal suspend fun ChangePasswordViewModel.updatePassword() {
    try {

        dataManager.updateProfile(email!!, pin!!, newPassword.get()!!)

        (view as? ChangePasswordView)?.apply {
            dismissProgressDialog()
            onPasswordUpdated(email)
        }

    }
    catch (e: Exception) {
        (view as? ChangePasswordView)?.apply {
            dismissProgressDialog()
            handleError(e)
        }

    }
}
