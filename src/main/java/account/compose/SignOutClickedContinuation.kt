/*
 * Handles a sign-out click: with no signed-in user it just closes the activity, otherwise it shows
 * a yes/no confirmation dialog.
 */
package account.compose

import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.revamp.data.remote.model.UserProfile
import com.velrobex.yunocalendar.revamp.ui.account.AccountViewModel

internal suspend fun signOutClickedContinuation(viewModel: AccountViewModel) {
    val firebaseUserProfile: UserProfile? = viewModel.dataManager.getSignedInUser()
    // The early return means SignOutConfirmListener always receives a non-null profile through
    // Kotlin's smart cast.
    if (firebaseUserProfile == null) {
        viewModel.view?.closeActivity()
        return
    }
    viewModel.view?.showConfirmDialog(
        viewModel.getString(R.string.account_screen_sign_out_prompt_title),
        viewModel.getString(R.string.account_screen_sign_out_prompt_message),
        viewModel.getString(R.string.yes),
        viewModel.getString(R.string.no),
        SignOutConfirmListener(firebaseUserProfile, viewModel),
        null
    )
}
