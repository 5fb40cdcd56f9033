/*
 * Sends the old and new passwords to dataManager.changePassword, then has the attached
 * ChangePasswordView close its progress dialog and show either a success alert or the error.
 */
package changepassword.update

import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.revamp.ui.changepassword.ChangePasswordViewModel
import changepassword.ChangePasswordView
import listeners.ChangePasswordDialogClickListener

internal suspend fun ChangePasswordViewModel.submitNewPassword() {
    try {
        // A null password field makes the !! assertion throw, and the catch below sends that to
        // handleError like any failure from changePassword.
        dataManager.changePassword(
            oldPassword.get()!!,
            newPassword.get()!!
        )

        (view as? ChangePasswordView)?.apply {
            dismissProgressDialog()
            showAlert(this@submitNewPassword.getString(R.string.auth_change_password), this@submitNewPassword.getString(R.string.auth_change_password_success),
                ChangePasswordDialogClickListener(
                    this@submitNewPassword,
                    1
                )
            )
        }

    }
    catch (e: Exception) {
        (view as? ChangePasswordView)?.apply {
            dismissProgressDialog()
            // The view is reached only through a safe cast, so a detached or differently typed
            // view skips both steps.
            handleError(e)
        }
    }
}
