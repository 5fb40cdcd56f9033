/*
 * Logs in with a third-party account's email and ID token, then acts on the result status. On
 * success it marks the user logged in, refreshes the drawer header, posts a greeting, and finishes
 * with the returned profile. On error, or on any exception, the progress dialog is dismissed and
 * handleError runs. On loading, progress is shown.
 */
package app.registration

import android.text.TextUtils
import com.velrobex.auth.YunoUser
import com.velrobex.yunocalendar.eventbus.ShowLoginStateEvent
import com.velrobex.yunocalendar.eventbus.UpdateDrawerHeaderEvent
import com.velrobex.yunocalendar.revamp.data.remote.model.login.LoginApiResponse
import com.velrobex.yunocalendar.revamp.ui.registration.RegistrationViewModel
import com.velrobex.francecalendar.R
import app.calendar.datamanager.DataResult.Status as ResponseStatus
import org.greenrobot.eventbus.EventBus

internal suspend fun RegistrationViewModel.signInThirdPartyCoroutine(user: YunoUser) {
    try {
        // A missing email or token becomes an empty string, so the request is still sent rather
        // than failing here.
        val email = user.email ?: ""
        val token = user.idToken ?: ""
        val result = dataManager.loginWithEmail(email, token)
        screen?.dismissProgressDialog()

        when (result.status) {
            ResponseStatus.SUCCESS -> {
                setLoggedIn(true)
                EventBus.getDefault().post(UpdateDrawerHeaderEvent())
                // A null payload skips the greeting and finish. A payload of another type throws
                // ClassCastException, which the catch below sends to handleError.
                val responseApi = result.data as LoginApiResponse?
                if (responseApi != null) {
                    val userProfile = responseApi.data
                    val name: String? =
                        if (!TextUtils.isEmpty(userProfile.name)) userProfile.name else userProfile.email
                    val message = getString(R.string.home_screen_login_message, name)
                    EventBus.getDefault().post(ShowLoginStateEvent(message))
                    screen?.finishWithProfile((result.data as LoginApiResponse).data)
                }
            }

            ResponseStatus.ERROR -> {
                screen?.dismissProgressDialog()
                handleError(result.exception)
            }

            ResponseStatus.LOADING -> screen?.showProgress()
            else -> {}
        }

    } catch (e: Exception) {
        screen?.dismissProgressDialog()
        handleError(e)
    }

}
