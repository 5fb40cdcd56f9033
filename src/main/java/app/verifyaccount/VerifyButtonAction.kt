/*
 * Submits the email and the code held in subtitle to the data manager, then shows the verification
 * result or, if the response reports an error, an alert. launchVerifyClicked shows progress first
 * and runs the action in viewModelScope; the action dismisses that dialog on both the normal and
 * the exception path.
 */
package app.verifyaccount

import com.velrobex.yunocalendar.revamp.ui.verifyaccount.VerifyAccountViewModel
import com.velrobex.francecalendar.R
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class VerifyButtonAction(private val viewModel: VerifyAccountViewModel) {
    suspend fun execute(){
        try {
            // A null email or code throws here and is caught below.
            val email = viewModel.email!!
            val verifyCode = viewModel.subtitle.get()!!
            // changeEmail runs only when neither deleteAccount nor resetPassword is set; otherwise
            // resetPassword is used.
            val response =
                if(!viewModel.deleteAccount && !viewModel.resetPassword) viewModel.dataManager.changeEmail(email, verifyCode)
                else viewModel.dataManager.resetPassword(email,verifyCode)


            viewModel.view?.dismissProgressDialog()

            if(!response.hasError()){
                viewModel.view?.showVerificationResult(viewModel.email,viewModel.subtitle.get())
            }else{
                viewModel.view?.showAlert(
                    viewModel.getString(R.string.verify_account_verify_error_title),
                    viewModel.getString(R.string.verify_account_verify_error_message),
                    null
                )
            }
        }catch (e: Exception){
            viewModel.view?.dismissProgressDialog()
            viewModel.handleError(e)
        }
    }
}

/** Checks the entered PIN in [viewModel]'s scope; the screen's verify button calls it. */
fun launchVerifyClicked(viewModel: VerifyAccountViewModel) {
    viewModel.view?.showProgress()
    viewModel.viewModelScope.launch { VerifyButtonAction(viewModel).execute() }
}
