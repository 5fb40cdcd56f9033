package account.compose

import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.revamp.ui.account.AccountViewModel
import kotlinx.coroutines.CoroutineScope

// The account layout's click jobs, in the form its binding launches (constructor with an unused
// completion, then launched in the view model's scope).

class BirthdayClickedContinuation(private val viewModel: AccountViewModel, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = birthdayClickedContinuation(viewModel)
}

class SignOutClickedContinuation(private val viewModel: AccountViewModel, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = signOutClickedContinuation(viewModel)
}

class DeleteAccount(private val viewModel: AccountViewModel, private val pin: String, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.deleteAccount(pin)
}

/** Asks the server to email a password reset to [email]; the answer is shown in an alert. */
class SendPasswordResetJob(private val viewModel: AccountViewModel, private val email: String, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val result = viewModel.dataManager.resetPassword(email, viewModel.dataManager.getLocale().toLanguageTag())
            viewModel.view?.hideLoading()
            viewModel.view?.showAlert(
                viewModel.getString(if (result.hasError()) R.string.error_title else R.string.change_password_screen_reset_password_title),
                result.message, null
            )
        } catch (e: Exception) {
            viewModel.view?.hideLoading()
            viewModel.handleError(e)
        }
    }
}
