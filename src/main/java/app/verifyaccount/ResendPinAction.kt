/*
 * Requests a new PIN, then closes the progress dialog and restarts the countdown; failures also
 * close the dialog before the view model's handleError runs.
 */
package app.verifyaccount

import com.velrobex.yunocalendar.revamp.ui.verifyaccount.VerifyAccountViewModel

class ResendPinAction(private val viewModel: VerifyAccountViewModel) {

    suspend fun execute(){
        try {
            //request a new pin through the call that matches the current flow
            val response =
                if(viewModel.deleteAccount) viewModel.dataManager.fetchServerStatus()
                else if(viewModel.resetPassword) viewModel.dataManager.checkEmailExists(viewModel.email!!)
                else viewModel.dataManager.verifyCode(viewModel.email!!)

            viewModel.view?.dismissProgressDialog()

            viewModel.startCountdown()
            viewModel.subtitle.set("")
        }catch (e:Exception){
            viewModel.view?.dismissProgressDialog()
            viewModel.handleError(e)
        }
    }

}
