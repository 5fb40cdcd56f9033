/*
 * Checks the server status before account deletion, then asks for a PIN through an input dialog
 * and launches deleteAccountWithPin with it; failures hide loading and go to handleError.
 */
package account.compose

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import app.dialog.DialogText
import com.velrobex.yunocalendar.revamp.ui.account.AccountComposeViewModel
import kotlinx.coroutines.launch

suspend fun AccountComposeViewModel.requestAccountDeletion(email: String) {
    try {
        val response = dataManager.fetchServerStatus()
        view?.hideLoading()
        // A non-null, non-empty message is shown first, and that dialog's action opens the PIN
        // input; otherwise the input opens directly.
        if (!TextUtils.isEmpty(response.message)) {
            view?.showDialogWithAction(
                DialogText.DynamicString(""),
                DialogText.DynamicString(response.message),
            ) {
                view?.showDialogWithInput(email) { _, pin ->
                    viewModelScope.launch {
                        deleteAccountWithPin(pin)
                    }
                }
            }
        } else {
            view?.showDialogWithInput(email) { _, pin ->
                viewModelScope.launch {
                    deleteAccountWithPin(pin)
                }
            }
        }
    } catch (e: Exception) {
        view?.hideLoading()
        handleError(e)
    }
}
