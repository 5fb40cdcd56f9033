/*
 * Checks a trimmed email with dataManager and reports the result to the view; exceptions close the
 * progress dialog and go to handleError.
 */
package app.login

import android.text.TextUtils
import app.alert.ResetPasswordListener
import com.velrobex.yunocalendar.revamp.data.remote.model.ApiResponse
import com.velrobex.yunocalendar.revamp.ui.loginemail.LoginEmailViewModel

suspend fun LoginEmailViewModel.requestResetPassword(email: String) {
	try {
		val emailToVerify = email.trim()
		val resetResponse = dataManager.checkEmailExists(emailToVerify) as ApiResponse<*>
		view?.dismissProgressDialog()
		// A null or empty message shows the email as typed, untrimmed; otherwise the server
		// message appears in an alert.
		if (TextUtils.isEmpty(resetResponse.message)) {
			view?.showMessage(email)
		} else {
			view?.showAlert("",resetResponse.message, ResetPasswordListener(this,email, 1))
		}
	} catch (e: Exception) {
		view?.dismissProgressDialog()
		handleError(e)
	}
}
