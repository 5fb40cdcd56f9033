/*
 * Completes a third-party sign-in by sending the provider's user to the server and updating the
 * login screen from the outcome. The server call is wrapped in a DataResult: on success the
 * returned profile goes into a new LoginApiResponse, and any exception becomes an error result. On
 * success, loading is set, a drawer header refresh and a welcome message are posted on the event
 * bus, and PromptRestoreSettingsCoroutine is launched with the profile's first-login flag. On
 * error, progress is dismissed and the exception is passed to the view model.
 */
package account.sync

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import app.calendar.datamanager.DataResult
import app.calendar.datamanager.DataResult.Status
import com.velrobex.auth.YunoUser
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.eventbus.ShowLoginStateEvent
import com.velrobex.yunocalendar.eventbus.UpdateDrawerHeaderEvent
import com.velrobex.yunocalendar.revamp.data.remote.model.login.LoginApiResponse
import com.velrobex.yunocalendar.revamp.ui.login.LoginViewModel
import kotlinx.coroutines.launch

class ThirdPartyLoginCoroutine internal constructor(private val viewModel: LoginViewModel, private val user: YunoUser) {
    suspend fun run() {
        // The server signs in the provider's user (as RegistrationActivity.onUserChanged does); a
        // failed sign-in becomes an ERROR result.
        val dataResult = try {
            DataResult.success(LoginApiResponse().apply { data = viewModel.dataManager.signInThirdParty(user) })
        } catch (e: Exception) {
            DataResult.error(e)
        }
        when (dataResult!!.status) {
            Status.SUCCESS -> {
                viewModel.setLoading(true)
                org.greenrobot.eventbus.EventBus.getDefault().post(UpdateDrawerHeaderEvent())
                val response = dataResult.data as LoginApiResponse?
                if (response != null && response.data != null) {
                    // The name is preferred over the email, so a null or "" name makes the
                    // greeting use the email.
                    val loggedInUsername = if (!TextUtils.isEmpty(response.data?.name)) {
                        response.data?.name
                    } else {
                        response.data?.email
                    }
                    // The message uses the home screen login string with the chosen name filled
                    // in.
                    val welcomeMsg = viewModel.formatString(R.string.home_screen_login_message, loggedInUsername)
                    org.greenrobot.eventbus.EventBus.getDefault().post(ShowLoginStateEvent(welcomeMsg))
                }
                val isFirstLogin = response?.data!!.isFirstLogin
                viewModel.view?.showProgress()
                // The prompt runs in its own coroutine in the view model scope, so run returns
                // before the user answers.
                viewModel.viewModelScope.launch {
                    PromptRestoreSettingsCoroutine(viewModel, isFirstLogin).run()
                }
            }

            Status.ERROR -> {
                viewModel.view?.dismissProgressDialog()
                // A missing exception is replaced by a plain Exception so handleError always gets
                // one.
                viewModel.handleError(dataResult.exception ?: Exception())
            }

            Status.LOADING -> viewModel.view?.showProgress()
        }
    }
}
