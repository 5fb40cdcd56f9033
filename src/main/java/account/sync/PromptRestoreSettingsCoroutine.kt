/*
 * Decides after login whether the server's stored account settings or this device's settings are
 * kept. run fetches the server settings. If any exist, a confirm dialog asks the user: OK goes to
 * SettingsConfirmListener, and Cancel uploads the local settings through UploadAccountSettings.
 * With no server settings, the local ones are uploaded only for installs first opened more than a
 * day ago, and otherwise the login is confirmed at once. Failures dismiss progress and show an
 * error dialog wired to LoginConfirmListener.
 */
package account.sync

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.revamp.ui.login.LoginViewModel
import kotlinx.coroutines.launch

class PromptRestoreSettingsCoroutine internal constructor(
    private val viewModel: LoginViewModel,
    private val isSignupFlow: Boolean
) {
    suspend fun run() {
        try {
            val getAccountSettingsApiResponse =
                viewModel.dataManager.fetchAccountSettings()
            if (getAccountSettingsApiResponse.hasData()) {
                viewModel.view?.dismissProgressDialog()
                // The dialog is shown only while a view is attached, and without one this branch
                // does nothing more.
                if (viewModel.view != null) {
                    val dialogTitle =
                        viewModel.getString(R.string.account_settings_replace_existing_settings_prompt_title)
                    val dialogMsg =
                        viewModel.getString(R.string.account_settings_replace_existing_settings_prompt_message)
                    val okText = viewModel.getString(android.R.string.ok)
                    val cancelText = viewModel.getString(android.R.string.cancel)
                    viewModel.view!!.showConfirmDialog(
                        dialogTitle,
                        dialogMsg,
                        okText,
                        cancelText,
                        SettingsConfirmListener(
                            viewModel,
                            getAccountSettingsApiResponse,
                            isSignupFlow
                        ),
                        DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
                            viewModel.view?.showProgress()
                            // Cancel keeps the local settings and pushes them to the server in a
                            // new coroutine, so the click handler returns at once.
                            viewModel.viewModelScope
                                .launch() { UploadAccountSettings(viewModel, isSignupFlow).run() }
                        }
                    )
                }
            } else {
                // A null installation record counts as too recent, so the upload is skipped.
                val installationRecord = viewModel.dataManager.getInstallationRecord()
                // Upload only when the first open date is more than one day (86400000 ms) ago
                if (installationRecord != null && System.currentTimeMillis() - installationRecord.firstOpenDate > 86400000L) {
                    // For example, a first open two days ago gives 172800000 ms, which is above
                    // the limit, so the upload runs.
                    viewModel.view?.showProgress()
                    viewModel.viewModelScope
                        .launch() { UploadAccountSettings(viewModel, isSignupFlow).run() }
                } else {
                    app.util2.Logger2.log("Skipping uploadAccountSettingsToCloud() because first open date is less than 1 day ago.")
                    viewModel.setLoading(true)
                    viewModel.view?.handleConfirmation(isSignupFlow)
                }
            }
        } catch (e: Exception) {
            viewModel.view?.dismissProgressDialog()
            viewModel.handleDialogError(e, LoginConfirmListener(viewModel, isSignupFlow))
        }
    }
}
