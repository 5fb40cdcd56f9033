/*
 * Logs a user in by email and ID token right after registration, then drives the login screen from
 * the outcome. run calls the data manager's login, sets loading and posts a drawer-header refresh
 * on the event bus, then branches on the result status. Success posts a welcome message and starts
 * PromptRestoreSettingsCoroutine in the view model's scope. Error dismisses the progress dialog
 * and hands the exception to the view model, and any exception thrown along the way takes the same
 * path.
 */
package account.sync

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import app.calendar.datamanager.DataResult.Status
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.eventbus.ShowLoginStateEvent
import com.velrobex.yunocalendar.eventbus.UpdateDrawerHeaderEvent
import com.velrobex.yunocalendar.revamp.data.remote.model.login.LoginApiResponse
import com.velrobex.yunocalendar.revamp.ui.login.LoginViewModel
import kotlinx.coroutines.launch

class LoginAfterRegistrationCoroutine internal constructor(private val viewModel: LoginViewModel, private val email: String?, private val idToken: String?) {
    suspend fun run() {
        try {
            // The login request finishes before loading is set and the drawer header update is
            // posted.
            val dataResult = viewModel.dataManager.loginWithEmail(email.orEmpty(), idToken.orEmpty())
            viewModel.setLoading(true)
            org.greenrobot.eventbus.EventBus.getDefault().post(UpdateDrawerHeaderEvent())
            // A null result throws here and ends in the catch block, like any other failure.
            when (dataResult!!.status) {
                Status.SUCCESS -> {
                    val response = dataResult.data as LoginApiResponse?
                    if (response != null) {
                        val profile = response.data
                        val loggedInUsername = if (!TextUtils.isEmpty(profile!!.name)) {
                            profile.name
                        } else {
                            profile.email
                        }
                        val welcomeMsg = viewModel.formatString(R.string.home_screen_login_message, loggedInUsername)
                        org.greenrobot.eventbus.EventBus.getDefault().post(ShowLoginStateEvent(welcomeMsg))
                        // The first-login flag becomes the settings prompt's signup-flow flag.
                        val isFirstLogin = profile.isFirstLogin
                        viewModel.view?.showProgress()
                        // The prompt runs in its own coroutine, so run returns without waiting for
                        // it.
                        viewModel.viewModelScope.launch {
                            PromptRestoreSettingsCoroutine(viewModel, isFirstLogin).run()
                        }
                    }
                }

                Status.ERROR -> {
                    viewModel.view?.dismissProgressDialog()
                    // A missing exception is replaced by a plain Exception so handleError always
                    // gets one.
                    viewModel.handleError(dataResult.exception ?: Exception())
                }

                Status.LOADING -> viewModel.view?.showProgress()
            }
        } catch (e: Exception) {
            viewModel.view?.dismissProgressDialog()
            viewModel.handleError(e)
        }
    }
}
