/*
 * Checks the current user's e-mail with the server and leads to a PIN prompt. run reads the e-mail
 * from the Success state, hides the loading indicator, and then takes one of two paths. If the
 * server returns a message, it is shown in a dialog whose dismissal opens the prompt through
 * ShowPinDialogAction; otherwise the prompt opens directly. Both paths end by handing the entered
 * e-mail and PIN to the navigator's showMessage.
 */
package com.velrobex.yunocalendar.revamp.ui.account

import android.text.TextUtils
import app.dialog.DialogText
import com.velrobex.yunocalendar.revamp.data.remote.model.ApiResponse

/** Requests a password reset for the signed-in user's e-mail and prompts for the PIN. */
class RequestResetPasswordCoroutine(private val model: AccountComposeViewModel) {
    suspend fun run() {
        try {
            // If the state is not Success, the cast throws, and the catch hides loading and passes
            // the exception to handleError.
            val email =
                (model.uiState.value as AccountScreenUiState.Success).data.userProfile.email
            val response = model.dataManager.checkEmailExists(email) as ApiResponse<*>
            model.navigator?.hideLoading()
            // A non-empty message is shown first under an empty title, and the prompt appears only
            // once that dialog is dismissed.
            if (!TextUtils.isEmpty(response.message)) {
                model.navigator?.showDialogWithAction(
                    title = DialogText.DynamicString(value = ""),
                    message = DialogText.DynamicString(value = response.message),
                    dismissAction = ShowPinDialogAction(model, email)
                )
            } else {
                model.navigator?.showPrompt(
                    email, PinConfirmCallback(model)
                )
            }
        } catch (e: Exception) {
            model.navigator?.hideLoading()
            model.handleError(e)
        }
    }

    /**
     * Behaves the same as EmailPinCallback and is used on the direct path.
     */
    class PinConfirmCallback(private val model: AccountComposeViewModel) : (String, String) -> Unit {
        override fun invoke(email: String, pin: String) {
            model.navigator?.showMessage(email, pin)
        }
    }

    class ShowPinDialogAction(
        private val model: AccountComposeViewModel,
        private val email: String
    ) :
        () -> Unit {
        override fun invoke() {
            model.navigator?.showPrompt(
                email,
                EmailPinCallback(model = model)
            )
        }
    }
}
