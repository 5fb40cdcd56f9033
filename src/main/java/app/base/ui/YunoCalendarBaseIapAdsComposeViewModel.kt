/*
 * Extends the in-app purchase and ads view model with the signed-in user and error reporting.
 * userState holds the current user, which the UI reads through the read-only userStateFlow, and
 * setUser updates it. The ad state stream is overridden by the stored user profile. handleError
 * maps each throwable type to a view message. For authentication failures and error codes 7 and
 * 12, it also clears the stored profile, and for those codes it posts sign-out events on the
 * default EventBus.
 */
package app.base.ui

import app.calendar.datamanager.DataManager
import app.ads2.TriState
import com.velrobex.auth.YunoUser
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.eventbus.ShowLoginStateEvent
import com.velrobex.yunocalendar.eventbus.UpdateDrawerHeaderEvent
import com.velrobex.yunocalendar.revamp.data.remote.MyClientRequestException
import com.velrobex.yunocalendar.revamp.data.remote.model.AuthenticationThrowable
import com.velrobex.yunocalendar.revamp.data.remote.model.NetworkConnectionException
import com.velrobex.yunocalendar.revamp.data.remote.model.ServerConnectionException
import com.velrobex.yunocalendar.revamp.data.remote.model.YunoCalendarThrowable
import com.velrobex.yunocalendar.revamp.data.remote.model.exception.AuthorisationException
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ServerResponseException
import io.reactivex.exceptions.CompositeException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import iap.ads.BaseIapAdsComposeViewModel
import org.greenrobot.eventbus.EventBus

abstract class YunoCalendarBaseIapAdsComposeViewModel<N : BaseAdsView>(dataManager: DataManager) : BaseIapAdsComposeViewModel<DataManager, N>(dataManager) {

    val userState: MutableStateFlow<YunoUser?> = MutableStateFlow(null)
    val userStateFlow: StateFlow<YunoUser?> = userState.asStateFlow()

    var shouldShowAds = false

    /**
     * Reads the stored profile on each upstream emission; a profile with showAds false forces NO,
     * while no profile or showAds true passes the upstream state through.
     */
    final override fun getAdStateFlow(): Flow<TriState> {
        return super.getAdStateFlow().map { state ->
            val profile = dataManager.getUserProfile()
            return@map if (profile != null && !profile.showAds) TriState.NO else state
        }
    }

    fun setUser(user: YunoUser?) {
        // Checks the old value before assigning, so the logout message appears only on a change
        // from a user to null, not when null is set twice.
        if (user == null && userStateFlow.value != null) view?.showErrorMessage(R.string.logout_success)
        userState.value = user
    }

    fun handleError(e1: Throwable) {
        if (e1 is CompositeException) {
            // Each wrapped exception is handled on its own, so one composite can show several
            // messages.
            for (e in e1.exceptions) handleError(e)
        } else if (e1 is AuthenticationThrowable) {
            // The profile is cleared in a coroutine, so the error may be shown before the save
            // finishes.
            viewModelScope.launch { dataManager.saveUserProfile(null) }
            view?.showError(e1)
        } else if (e1 is YunoCalendarThrowable) {
            // These error codes sign the user out
            if (e1.errorCode == 7 || e1.errorCode == 12) {
                // Clears the profile, posts drawer and login-state events, then shows the error
                // with a retry action that opens the progress dialog.
                viewModelScope.launch { dataManager.saveUserProfile(null) }
                EventBus.getDefault().post(UpdateDrawerHeaderEvent())
                EventBus.getDefault().post(ShowLoginStateEvent(getString(R.string.home_screen_logout_message)))
                view?.showErrorWithRetry(e1) { view?.showProgressDialog() }
            } else {
                view?.showError(e1)
            }
        } else if (e1 is MyClientRequestException) {
            if (e1.errorCode == 7 || e1.errorCode == 12) {
                viewModelScope.launch { dataManager.saveUserProfile(null) }
                EventBus.getDefault().post(UpdateDrawerHeaderEvent())
                EventBus.getDefault().post(ShowLoginStateEvent(getString(R.string.home_screen_logout_message)))
                view?.showErrorWithRetry(e1) { view?.showProgressDialog() }
            } else {
                view?.showError(e1)
            }
        } else if (e1 is HttpRequestTimeoutException || e1 is SocketTimeoutException || e1 is UnknownHostException) {
            // Launched because isSyncEnabled is read inside the coroutine: with sync on, a timeout
            // or unknown host is shown as a server connection error, otherwise as a network error.
            viewModelScope.launch {
                if (dataManager.isSyncEnabled()) {
                    view?.showError(ServerConnectionException(dataManager.context))
                } else {
                    view?.showError(NetworkConnectionException(dataManager.context))
                }
            }
        } else if (e1 is AuthorisationException) {
            // The non-null assertion throws if this exception has no message.
            val message = e1.message!!
            if (message.contains("Unable to resolve host")) {
                view?.showError(NetworkConnectionException(dataManager.context))
            } else {
                view?.showError(e1)
            }
        } else if (e1 is ServerResponseException) {
            view?.showError(e1)
        } else {
            view?.showError(e1)
        }
    }

}
