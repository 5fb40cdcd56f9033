/*
 * Saves the given account settings through dataManager and confirms to the view; any thrown
 * exception instead closes the progress dialog and goes to handleDialogError.
 */
package app.login

import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings
import com.velrobex.yunocalendar.revamp.ui.loginemail.LoginEmailViewModel

suspend fun LoginEmailViewModel.overrideAccountSettings(
	accountSettings: AccountSettings,
	shouldLogin: Boolean
) {
	try {
		dataManager.saveAccountSettings(accountSettings)
		view?.dismissProgressDialog()
		setLoading(true)
		view?.onConfirm(shouldLogin)
	} catch (e: Exception) {
		view?.dismissProgressDialog()
		handleDialogError(e, LoginEmailConfirmListener(this, shouldLogin))
	}
}
