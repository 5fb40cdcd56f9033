/*
 * Sends the calendar settings from the view model's data manager as the account settings, then
 * confirms the login on the view or shows an error dialog. Error responses and thrown exceptions
 * both dismiss the progress dialog and offer a LoginRetryListener carrying the same keepSignedIn
 * flag.
 */
package account.sync

import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.revamp.ui.login.LoginViewModel

internal class UploadAccountSettings(
    private val model: LoginViewModel,
    private val keepSignedIn: Boolean,
) {
    suspend fun run() = upload()

    suspend fun upload() {
        // Read outside the try, so a failure here reaches the caller rather than the error dialog.
        val accountSettings = model.dataManager.getCalendarSettings()
        try {
            val response = model.dataManager.updateAccountSettings(accountSettings = accountSettings)
            if (!response.hasError()) {
                model.view?.dismissProgressDialog()
                model.setLoading(true)
                model.view?.handleConfirmation(keepSignedIn)
            } else {
                model.view?.dismissProgressDialog()
                model.handleDialogError(
                    e = Exception(response.message ?: model.getString(R.string.error_occurred)),
                    listener = LoginRetryListener(model, keepSignedIn),
                )
            }
        } catch (e: Exception) {
            model.view?.dismissProgressDialog()
            model.handleDialogError(
                e = e,
                listener = LoginRetryListener(model, keepSignedIn),
            )
        }
    }
}
