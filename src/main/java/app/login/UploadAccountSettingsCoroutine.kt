/*
 * Reads the current calendar settings and uploads them as account settings. Success confirms to
 * the view. An error response and a thrown exception both close the progress dialog and go to
 * handleDialogError, but with different listeners.
 */
package app.login

import account.sync.LoginDialogClickListener
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings
import com.velrobex.yunocalendar.revamp.ui.loginemail.LoginEmailViewModel

suspend fun LoginEmailViewModel.uploadAccountSettingsToCloud(shouldLogin: Boolean) {
	val currentAccountSettings: AccountSettings = dataManager.getCalendarSettings()
	try {
		val apiResponse = dataManager.updateAccountSettings(currentAccountSettings)
		if (!apiResponse.hasError()) {
			view?.dismissProgressDialog()
			setLoading(true)
			view?.onConfirm(shouldLogin)
		} else {
			view?.dismissProgressDialog()
			// Falls back to the generic error string when the response carries no message.
			val exception =  Exception((apiResponse.message?:getString(R.string.error_occurred)))
			handleDialogError(exception, LoginDialogClickListener(this, shouldLogin, 1))
		}
	} catch (e: Exception) {
		view?.dismissProgressDialog()
		handleDialogError(e, LoginEmailSkipListener(this,shouldLogin))
	}
}
