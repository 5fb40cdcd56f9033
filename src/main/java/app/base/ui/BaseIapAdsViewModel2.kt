/*
 * Extends the shared ads view model with a profile-aware ad decision and one error router.
 * getShouldShowAdsFlow passes the parent's ad flow through the cached user profile. handleError
 * sorts errors by type: session-ending codes clear the stored account, post drawer and login
 * events, and offer a retry of initData, while timeouts become connection errors chosen by the
 * sync setting. Work in viewModelScope runs asynchronously, so it can finish after handleError
 * returns.
 */
package app.base.ui

import androidx.lifecycle.viewModelScope
import app.ads2.TriState
import app.browser.CustomTabsHelper
import app.calendar.datamanager.DataManager
import app.util2.Logger2
import onboardingnav.OnBoardingView
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.eventbus.ShowLoginStateEvent
import com.velrobex.yunocalendar.eventbus.UpdateDrawerHeaderEvent
import com.velrobex.yunocalendar.revamp.data.remote.MyClientRequestException
import com.velrobex.yunocalendar.revamp.data.remote.model.AuthenticationThrowable
import com.velrobex.yunocalendar.revamp.data.remote.model.NetworkConnectionException
import com.velrobex.yunocalendar.revamp.data.remote.model.ServerConnectionException
import com.velrobex.yunocalendar.revamp.data.remote.model.YunoCalendarThrowable
import kotlinx.coroutines.flow.mapLatest
import iap.ads.BaseIapAdsViewModel
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ServerResponseException
import io.reactivex.exceptions.CompositeException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.flow.Flow
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.launch

abstract class BaseIapAdsViewModel2<N : OnBoardingView>(
    dataManager: DataManager,
    customTabsHelper: CustomTabsHelper
) : BaseIapAdsViewModel<DataManager, N>(dataManager, customTabsHelper) {

    /**
     * Final, so subclasses cannot skip the profile check; mapLatest drops an unfinished mapping
     * when the parent emits again.
     */
    final override fun getShouldShowAdsFlow(): Flow<TriState> {
            return super.getShouldShowAdsFlow().mapLatest { shouldShowAds ->
                Logger2.log("super.getShouldShowAdsFlow().mapLatest { shouldShowAds -> $shouldShowAds")
                Logger2.log("cachedUserProfile?.isShowAds: ${dataManager.getUserProfile()?.showAds}")
                // A stored profile with showAds false forces NO; a missing profile, or one with
                // showAds true, passes the parent value through. For example, parent YES with
                // showAds false gives NO, and parent YES with no profile gives YES.
                val canShowAds = dataManager.getUserProfile()?.takeIf { !it.showAds }?.let {
                    TriState.NO
                } ?: shouldShowAds
                canShowAds
            }

        }

    override fun handleError(error: Throwable) {

        when (error) {
            is CompositeException -> {
                // Each wrapped exception is routed on its own, so one composite can cause several
                // view errors or account clears.
                error.exceptions.forEach { handleError(it) }
            }

            is AuthenticationThrowable -> {
                // The account is cleared in a launched coroutine, so view?.handleError below can
                // run before the save completes.
                viewModelScope.launch {
                    dataManager.saveUserProfile(
                        account = null,
                    )
                }
                view?.handleError(error)
            }

            is YunoCalendarThrowable -> {
                // Error codes 7 and 12 end the session
                if (error.errorCode == 7
                    || error.errorCode == 12
                ) {
                    viewModelScope.launch {
                        dataManager.saveUserProfile(
                            account = null,
                        )
                    }
                    // These events are posted without waiting for the launched profile clear to
                    // finish.
                    EventBus.getDefault().post(UpdateDrawerHeaderEvent())
                    EventBus.getDefault().post(ShowLoginStateEvent(getString(R.string.home_screen_logout_message)))
                    // Retry reruns initData, not the specific call that failed.
                    view?.showErrorWithRetry(error) {
                        initData()
                    }
                } else {
                    view?.handleError(error)
                }
            }

            is MyClientRequestException -> {
                // Same handling as the YunoCalendarThrowable case for codes 7 and 12; any other
                // code goes to the view unchanged.
                if (error.errorCode == 7
                    || error.errorCode == 12
                ) {
                    viewModelScope.launch {
                        dataManager.saveUserProfile(
                            account = null,
                        )
                    }
                    EventBus.getDefault().post(UpdateDrawerHeaderEvent())
                    EventBus.getDefault().post(ShowLoginStateEvent(getString(R.string.home_screen_logout_message)))
                    view?.showErrorWithRetry(error) {
                        initData()
                    }
                } else {
                    view?.handleError(error)
                }
            }

            is HttpRequestTimeoutException, is SocketTimeoutException, is UnknownHostException -> {
                // Timed out or host unreachable
                viewModelScope.launch {
                    // With sync enabled the failure is shown as a ServerConnectionException,
                    // otherwise as a NetworkConnectionException; the original exception never
                    // reaches the view.
                    if (dataManager.isSyncEnabled()) {
                        view?.handleError(ServerConnectionException(context))
                    } else {
                        view?.handleError(NetworkConnectionException(context))
                    }
                }
            }

            is ServerResponseException -> {
                view?.handleError(error)
            }

            else -> {
                // ServerResponseException, like every unmatched type, is passed to the view as is.
                view?.handleError(error)
            }
        }
    }

    /** Runs on each resume of the screen: the stored dark mode follows the system's again. */
    open suspend fun onResumeTask() {
        // A new helper is built and invoked on each call; an override that skips super loses the
        // dark-mode update.
        BaseIapAdsOnResumeCoroutine(this)()
    }
}
