/*
 * Looks up the signed-in user's email, shows progress, then starts the deletion request in a new
 * coroutine on the view model's scope.
 */
package account.compose

import androidx.lifecycle.viewModelScope
import com.velrobex.yunocalendar.revamp.ui.account.AccountViewModel
import kotlinx.coroutines.launch

internal suspend fun deletionRequestClickedContinuation(viewModel: AccountViewModel) {
    val firebaseUserProfile = viewModel.dataManager.getSignedInUser()
    // A missing user or a missing email both yield an empty string, which is still passed to the
    // request.
    val email = firebaseUserProfile?.email ?: ""
    viewModel.view?.showProgress()
    // launch returns at once, so this function ends before the request does; the launched code
    // dismisses the progress dialog on success or failure.
    viewModel.viewModelScope.launch {
        requestDeletionContinuation(viewModel, email)
    }
}
