/*
 * Turns any error from a screen's work into what the user sees through the attached view.
 * handleError unwraps composite errors recursively. On authentication failures and on error codes
 * 7 or 12 it clears the stored profile, and for those codes it also posts drawer-header and
 * login-state events. It maps timeouts and unknown hosts to connection errors and otherwise shows
 * the error as it is. Every display call goes through the nullable view, so nothing is shown while
 * no view is attached.
 */
package app.base.ui

import app.ads.DataManagedBase
import app.calendar.datamanager.DataManager
import androidx.lifecycle.viewModelScope
import notification.NotificationHelper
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
import kotlinx.coroutines.launch

abstract class BaseAdsComposeViewModel<N : BaseAdsView>(
    dataManager: DataManager,
) : DataManagedBase<DataManager, N>(dataManager) {
    /**
     * Branches are checked in order, so a type matching an earlier branch never reaches a later
     * one. Profile clearing runs in viewModelScope and is not awaited before the error is shown.
     */
    fun handleError(e: Throwable) {
        if (e is CompositeException) {
            // Each wrapped exception goes through handleError on its own, so a composite of two
            // errors can show two messages.
            for (o in e.exceptions) {
                handleError(o)
            }
        } else if (e is AuthenticationThrowable) {
            viewModelScope.launch {
                dataManager.saveUserProfile(null)
            }
            view?.showError(e)
        } else if (e is YunoCalendarThrowable) {
            when (e.errorCode) {
                7, 12 -> {
                    // Clear the stored profile and tell the user they were logged out
                    viewModelScope.launch {
                        dataManager.saveUserProfile(null)
                    }
                    org.greenrobot.eventbus.EventBus.getDefault().post(UpdateDrawerHeaderEvent())
                    org.greenrobot.eventbus.EventBus.getDefault()
                        .post(ShowLoginStateEvent(getString2(R.string.home_screen_logout_message)))
                    // The retry action only shows a progress dialog; it does not repeat any failed
                    // request here.
                    view?.showErrorWithRetry(e) {
                        view?.showProgressDialog()
                    }
                }

                else -> {
                    view?.showError(e)
                }
            }
        } else if (e is MyClientRequestException) {
            // Handled the same way as the YunoCalendarThrowable branch, with codes 7 and 12
            // logging the user out.
            when (e.errorCode) {
                7, 12 -> {
                    viewModelScope.launch {
                        dataManager.saveUserProfile(null)
                    }
                    org.greenrobot.eventbus.EventBus.getDefault().post(UpdateDrawerHeaderEvent())
                    org.greenrobot.eventbus.EventBus.getDefault()
                        .post(ShowLoginStateEvent(getString2(R.string.home_screen_logout_message)))
                    view?.showErrorWithRetry(e) {
                        view?.showProgressDialog()
                    }
                }

                else -> {
                    view?.showError(e)
                }
            }
        } else if (e is HttpRequestTimeoutException ||
            e is SocketTimeoutException ||
            e is UnknownHostException
        ) {
            // isSyncEnabled suspends, so the choice is made inside a coroutine. With sync on, the
            // user sees a server connection error; otherwise a network connection error.
            viewModelScope.launch {
                if (dataManager.isSyncEnabled()) {
                    view?.showError(ServerConnectionException(dataManager.context)
                    )
                } else {
                    view?.showError(
                        NetworkConnectionException(dataManager.context)
                    )
                }
            }
        } else {
            if (e is AuthorisationException) {
                // A host-resolution failure carried by an AuthorisationException is shown as a
                // network connection error, and handling stops there.
                if (e.message!!.contains(
                        "Unable to resolve host"
                    )
                ) {
                    view?.showError(NetworkConnectionException(dataManager.context))
                    return
                }
            }
            if (e is ServerResponseException) {
                view?.showError(e)
            } else {
                view?.showError(e)
            }
        }
    }

    /** Runs on each resume of the screen: the stored dark mode follows the system's again. */
    open suspend fun onResumeTask() {
        // Builds a ComposeOnResumeCoroutine around this view model and invokes it at once.
        ComposeOnResumeCoroutine(this)()
    }
}
