/*
 * Logs in with the just-registered credentials and routes the result to the view. A first login
 * opens the first-login screen, other successes reset and navigate, and errors go to handleError
 * after the progress dialog is dismissed.
 */
package onboarding.coroutines

import com.velrobex.yunocalendar.revamp.ui.onboarding.OnBoardingViewModel
import app.calendar.datamanager.DataResult.Status as ResponseStatus

internal suspend fun OnBoardingViewModel.loginAfterRegistrationCoroutine(email: String?, password: String?) {
    try {
        // A null email or password throws here, and the catch below then dismisses the dialog and
        // reports that exception.
        val result = dataManager.loginWithEmail(email!!, password!!)
        view?.dismissProgressDialog()

        when (result.status) {
            ResponseStatus.SUCCESS -> {
                val loginApiResponse = result.data
                // A success whose data is null changes nothing beyond the dismissed dialog.
                if (loginApiResponse != null) {
                    if (loginApiResponse.data.isFirstLogin) {
                        view?.onFirstLogin()
                    } else {
                        resetAndNavigate()
                    }
                }
            }

            ResponseStatus.ERROR -> {
                view?.dismissProgressDialog()
                handleError(result.exception ?: Exception())
            }

            ResponseStatus.LOADING -> view?.showProgress()
            else -> {
                // Do nothing
            }
        }
    } catch (e: Exception) {
        view?.dismissProgressDialog()
        handleError(e)
    }
}
