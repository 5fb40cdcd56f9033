/*
 * Fetches server status; a non-empty message is shown in an alert whose listener gets the view
 * model and email, otherwise the view marks that email as deletion-requested.
 */
package account.compose

import android.text.TextUtils
import com.velrobex.yunocalendar.revamp.ui.account.AccountViewModel

internal suspend fun requestDeletionContinuation(viewModel: AccountViewModel, email: String) {
    try {
        val result = viewModel.dataManager.fetchServerStatus()
        viewModel.view?.dismissProgressDialog()
        // TextUtils.isEmpty treats null and empty alike, so either case goes to
        // setDeletionRequested.
        if (!TextUtils.isEmpty(result.message)) {
            viewModel.view?.showAlert(
                "",
                result.message,
                DeletionAlertListener(viewModel, email)
            )
        } else {
            viewModel.view?.setDeletionRequested(email)
        }
    } catch (e: Exception) {
        viewModel.view?.dismissProgressDialog()
        viewModel.handleError(e)
    }
}
