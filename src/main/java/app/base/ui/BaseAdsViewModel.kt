/*
 * Maps failures from network, sync and account calls onto the attached screen, and refreshes state
 * when the screen resumes. Both handleError forms route errors the same way. Authentication
 * failures, and coded errors with code 7 or 12, clear the saved user profile. The coded cases also
 * post a drawer-header event and a logout-message event. Timeouts and unknown hosts become a
 * server or network connection error, depending on whether sync is enabled. The listener form
 * shows dialogs with the caller's listener, while the Throwable form mostly hands errors to the
 * view. The private Any extensions let the untyped view be either a BaseAdsView or a BaseView.
 */
package app.base.ui

import android.content.DialogInterface

import androidx.lifecycle.viewModelScope

import app.ui.base.BaseView
import app.ui.base.BaseViewModel
import app.ads2.TriState
import app.browser.CustomTabsHelper
import app.calendar.datamanager.DataManager

import account.compose.DialogClickListener

import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.eventbus.ShowLoginStateEvent
import com.velrobex.yunocalendar.eventbus.UpdateDrawerHeaderEvent
import com.velrobex.yunocalendar.revamp.data.remote.MyClientRequestException
import com.velrobex.yunocalendar.revamp.data.remote.model.AuthenticationThrowable
import com.velrobex.yunocalendar.revamp.data.remote.model.NetworkConnectionException
import com.velrobex.yunocalendar.revamp.data.remote.model.ServerConnectionException
import com.velrobex.yunocalendar.revamp.data.remote.model.YunoCalendarThrowable

import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ServerResponseException
import io.reactivex.exceptions.CompositeException

import java.net.SocketTimeoutException
import java.net.UnknownHostException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

import notification.NotificationHelper

abstract class BaseAdsViewModel<N> (
    dataManager: DataManager,
    customTabsHelper: CustomTabsHelper?
) : BaseViewModel<N>(dataManager,customTabsHelper) {


    /**
     * One-shot flag checked by onResume, which clears it before refetching so that a later resume
     * does not sync again unless the flag is set anew.
     */
    var needsRefetch: Boolean = false

    /**
     * A profile with showAds == false forces NO whatever upstream emits. A missing profile, or
     * showAds true or null, passes the upstream value through; for example, upstream YES with
     * showAds null stays YES.
     */
    override fun getShouldShowAdsFlow(): Flow<TriState> = super.getShouldShowAdsFlow().map {
        if (dataManager.getUserProfile()?.showAds == false) {
            TriState.NO
        } else {
            it
        }
    }

    /**
     * Dialog-based routing. Every branch except the timeout one ends in showErrorDialog with the
     * given listener. Timeouts never use the listener and go to the view's plain handleError
     * instead.
     */
    fun handleError(
        e1: Exception,
        listener: DialogInterface.OnClickListener,
    ) {
        when (e1) {
            is AuthenticationThrowable -> {
                // Clearing the profile is launched, not awaited, so the dialog may appear before
                // the profile is actually cleared.
                viewModelScope.launch {
                    dataManager.saveUserProfile(null)
                }
                view?.showErrorDialog(e1, listener)
            }
            is YunoCalendarThrowable -> {
                when (e1.errorCode) {
                    // Codes 7 and 12 clear the profile and announce the logout. Any other code
                    // only shows the dialog.
                    7, 12 -> {
                        viewModelScope.launch {
                            dataManager.saveUserProfile(null)
                        }
                        EventBus.getDefault().post(UpdateDrawerHeaderEvent())

                        EventBus.getDefault().post(
                            ShowLoginStateEvent(
                                getString(R.string.home_screen_logout_message)
                            )
                        )
                        view?.showErrorDialog(e1, listener)
                    }
                    else -> {
                        view?.showErrorDialog(e1, listener)
                    }
                }
            }
            is MyClientRequestException -> {
                when (e1.errorCode) {
                    7, 12 -> {
                        viewModelScope.launch {
                            dataManager.saveUserProfile(null)
                        }
                        EventBus.getDefault().post(UpdateDrawerHeaderEvent())

                        EventBus.getDefault().post(
                            ShowLoginStateEvent(
                                getString(R.string.home_screen_logout_message)
                            )
                        )
                        view?.showErrorDialog(e1, listener)
                    }
                    else -> {
                        view?.showErrorDialog(e1, listener)
                    }
                }

            }
            is HttpRequestTimeoutException, is SocketTimeoutException, is UnknownHostException -> {
                // The sync check runs inside viewModelScope. For example, an UnknownHostException
                // with sync off reaches the view as a NetworkConnectionException built from
                // context.
                viewModelScope.launch {
                    if (dataManager.isSyncEnabled()) {
                        view?.handleError(ServerConnectionException(context))

                    } else {
                        view?.handleError(NetworkConnectionException(context))

                    }
                }
            }
            else -> {
                view?.showErrorDialog(e1,listener)
            }
        }
    }

    /**
     * Non-dialog routing. Coded 7/12 errors still get a dialog, but with a fixed listener built
     * here rather than one passed in.
     */
    open fun handleError(e: Throwable) {
        when (e) {
            is CompositeException -> {
                val compositeException = e
                // Each inner exception goes back through this same method, so nested composites
                // are unpacked too. An empty composite reports nothing.
                compositeException.exceptions.indices.forEach { i ->
                    handleError(compositeException.exceptions[i])
                }
            }
            is AuthenticationThrowable -> {
                viewModelScope.launch {
                    dataManager.saveUserProfile(null)
                }
                view?.handleError(e)
            }
            is YunoCalendarThrowable -> {

                when (e.errorCode) {
                    7, 12 -> {
                        viewModelScope.launch {
                            dataManager.saveUserProfile(null)
                        }
                        EventBus.getDefault().post(UpdateDrawerHeaderEvent())

                        EventBus.getDefault().post(
                            ShowLoginStateEvent(
                                getString(R.string.home_screen_logout_message)
                            )
                        )
                        view?.showErrorDialog(e, DialogClickListener(this, 1))
                    }
                    else -> {
                        view?.handleError(e)
                    }
                }

            }
            is MyClientRequestException -> {

                when (e.errorCode) {
                    7, 12 -> {
                        viewModelScope.launch {
                            dataManager.saveUserProfile(null)
                        }
                        EventBus.getDefault().post(UpdateDrawerHeaderEvent())

                        EventBus.getDefault().post(
                            ShowLoginStateEvent(
                                getString(R.string.home_screen_logout_message)
                            )
                        )
                        view?.showErrorDialog(e, ClickListener(0, this))
                    }
                    else -> {
                        view?.handleError(e)
                    }
                }
            }
            is HttpRequestTimeoutException, is SocketTimeoutException, is UnknownHostException -> {
                viewModelScope.launch {
                    if (dataManager.isSyncEnabled()) {
                        view?.handleError(ServerConnectionException(context))

                    } else {
                        view?.handleError(NetworkConnectionException(context))

                    }
                }
            }
            is ServerResponseException -> {

                view?.handleError(e)
            }
            else -> {
                view?.handleError(e)
            }
        }
    }


    /** Same as the listener form of [handleError], for any throwable. */
    fun handleDialogError(e: Throwable, listener: DialogInterface.OnClickListener) {
        // Exceptions take the listener routing above. Other throwables skip it and go straight to
        // a dialog with the listener.
        if (e is Exception) handleError(e, listener) else view?.showErrorDialog(e, listener)
    }

    // The attached screen is a data-bound BaseView or a Compose BaseAdsView; errors go to either.
    private fun Any.handleError(e: Throwable) {
        // The smart casts make these calls reach the interface members rather than this extension.
        // A view that is neither type drops the error silently, and a null view is skipped by the
        // callers' safe calls.
        when (this) {
            is BaseAdsView -> handleError(e)
            is BaseView -> handleError(e)
        }
    }

    private fun Any.showErrorDialog(e: Throwable, listener: DialogInterface.OnClickListener?) {
        when (this) {
            is BaseAdsView -> showErrorDialog(e, listener)
            is BaseView -> showErrorDialog(e, listener)
        }
    }

    /**
     * Runs the pending refetch at most once per set of needsRefetch, then stores the current
     * dark-mode state from NotificationHelper through dataManager on every resume.
     */
    fun onResume() {
        if (needsRefetch) {
            needsRefetch = false
            refetchNcCalendarEvents()
        }
        viewModelScope.launch {
            val areNotificationEnabled =
                NotificationHelper.isDarkModeEnabled(context)
            dataManager.setDarkMode(areNotificationEnabled)
        }
    }

    open fun refetchNcCalendarEvents() {
        viewModelScope.launch {
            // Sync failures are routed through the Throwable form of handleError. The qualifier is
            // needed because inside launch the CoroutineScope receiver would otherwise select the
            // private Any extension, which matches neither view type and ignores the error.
            try { dataManager.syncAll() } catch (e: Exception) { this@BaseAdsViewModel.handleError(e) }
        }

    }
}
