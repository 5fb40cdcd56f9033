/*
 * Saves the settings fetched from the server as the local account settings, then closes the
 * progress dialog and lets the view finish the confirmation for the given flow. On failure the
 * view model shows an error dialog whose listener carries the same signup-flow flag.
 */
package account.sync

import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings
import com.velrobex.yunocalendar.revamp.ui.login.LoginViewModel

class OverrideAccountSettingsCoroutine internal constructor(
    private val viewModel: LoginViewModel,
    private val serverAccountSettings: AccountSettings,
    private val isSignupFlow: Boolean
) {
    suspend fun run() {
        try {
            viewModel.dataManager.saveAccountSettings(serverAccountSettings)
            viewModel.view?.dismissProgressDialog()
            viewModel.setLoading(true)
            viewModel.view?.handleConfirmation(isSignupFlow)
        } catch (e: Exception) {
            viewModel.view?.dismissProgressDialog()
            viewModel.handleDialogError(e, LoginDialogClickListener(viewModel, isSignupFlow, 0))
        }
    }
}
