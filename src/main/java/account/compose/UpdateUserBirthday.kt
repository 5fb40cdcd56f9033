/*
 * Sends a profile patch carrying only the new birthday, then shows either the server's error
 * message or a success dialog. Loading is hidden on every path before any dialog, and exceptions
 * go to the view model's handleError.
 */
package account.compose

import app.date.calendarFromLocalDate
import app.dialog.DialogText
import com.google.android.gms.internal.ads.qo0
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.revamp.data.remote.model.UpdateUserProfile
import com.velrobex.yunocalendar.revamp.ui.account.AccountComposeViewModel
import java.time.LocalDate

suspend fun updateUserBirthday(
    formattedBirthday: LocalDate,
    viewModel: AccountComposeViewModel,
) {
    try {
        val updateUserProfile = UpdateUserProfile()
        // The LocalDate is turned into a date value through calendarFromLocalDate; the same
        // conversion is repeated for the qo0.v call on success.
        updateUserProfile.birthday = formattedBirthday.calendarFromLocalDate().time
        val response = viewModel.dataManager.patchUserProfile(updateUserProfile)
        viewModel.view?.hideLoading()
        if (response.hasError()) {
            viewModel.view?.showDismissibleDialog(
                DialogText.ResourceString(
                    R.string.error_title,
                ),
                DialogText.DynamicString(
                    response.message,
                ),
            )
        } else {
            // Runs only after the server accepted the patch, so a failed or throwing update never
            // reaches this call.
            qo0.v(
                viewModel.dataManager.context,
                formattedBirthday.calendarFromLocalDate().time,
            )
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
