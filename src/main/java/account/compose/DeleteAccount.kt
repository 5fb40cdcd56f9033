/*
 * Deletes the remote account for an email, then runs a login-state check whose callbacks launch
 * the all-devices logout, and branches on loginType to report deletion or launch the post-delete
 * logout. Any exception dismisses progress and goes to handleError.
 */
package account.compose

import account.LoginStateChecker
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.revamp.ui.account.AccountViewModel
import kotlinx.coroutines.launch

suspend fun AccountViewModel.deleteAccount(email: String) {
    view?.showProgress()
    try {
        dataManager.deleteRemoteAccount(email)

        // Either outcome shows progress and launches logoutAllDevicesContinuation; onFailure first
        // reports its message, or a generic error when the message is null or blank.
        LoginStateChecker.checkLastLogin(dataManager.context, object : LoginStateChecker.LoginCheckCallback {
            override fun onNoResult() {
                view?.showProgress()
                viewModelScope.launch {
                    logoutAllDevicesContinuation(this@deleteAccount)
                }
            }

            override fun onFailure(errorMessage: String?) {
                if (!errorMessage.isNullOrBlank()) {
                    view?.handleError(Exception(errorMessage))
                } else {
                    view?.handleError(Exception(getString(R.string.error_occurred)))
                }
                view?.showProgress()
                viewModelScope.launch {
                    logoutAllDevicesContinuation(this@deleteAccount)
                }
            }
        })

        // Null or empty loginType reports deletion at once; only EMAIL_PASSWORD launches
        // postDeleteLogoutContinuation.
        if (TextUtils.isEmpty(userProfile?.loginType)) {
            view?.onAccountDeleted()
        } else {
            if (userProfile?.loginType.contentEquals("EMAIL_PASSWORD")) {
                viewModelScope.launch {
                    postDeleteLogoutContinuation(this@deleteAccount)
                }
            } else {
                view?.onAccountDeleted()
            }
        }
    } catch (e: Exception) {
        view?.dismissProgressDialog()
        handleError(e)
    }
}
