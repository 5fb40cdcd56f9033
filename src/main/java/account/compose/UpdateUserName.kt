/*
 * Sends a profile patch carrying only the new name and reports the outcome in a dialog; exceptions
 * from the patch go to the view model's handleError.
 */
package account.compose

import app.dialog.DialogText
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.revamp.data.remote.model.UpdateUserProfile
import com.velrobex.yunocalendar.revamp.ui.account.AccountComposeViewModel

suspend fun updateUserName(
    formattedName: String,
    viewModel: AccountComposeViewModel,
) {
    try {
        val userProfile = UpdateUserProfile()
        userProfile.name=formattedName
        val result = viewModel.dataManager.patchUserProfile(userProfile)
        // Loading is hidden before branching, so both the error and the success dialog follow it.
        viewModel.view?.hideLoading()
        if (result.hasError()) {
            viewModel.view?.showDismissibleDialog(
                DialogText.ResourceString(
                    R.string.error_title,
                ),
                DialogText.DynamicString(
                    result.message,
                ),
            )
        } else {
            // Success passes null as the dialog's third argument, and no further call follows,
            // unlike the birthday update's qo0.v call.
            viewModel.view?.showDialogWithAction(
                DialogText.ResourceString(
                    R.string.account_screen_user_profile_update_title
                ),
                DialogText.ResourceString(
                    R.string.account_screen_user_profile_update_success
                ),
                null,
            )
        }
    } catch (e: Exception) {
        viewModel.view?.hideLoading()
        viewModel.handleError(e)
    }
}
