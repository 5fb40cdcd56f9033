package app.base.ui

import androidx.transition.i0_2
import app.ads2.TriState
import app.browser.CustomTabsHelper
import app.calendar.datamanager.DataManager
import app.util2.Logger2
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.eventbus.ShowLoginStateEvent
import com.velrobex.yunocalendar.eventbus.UpdateDrawerHeaderEvent
import com.velrobex.yunocalendar.revamp.data.remote.MyClientRequestException
import com.velrobex.yunocalendar.revamp.data.remote.model.AuthenticationThrowable
import com.velrobex.yunocalendar.revamp.data.remote.model.NetworkConnectionException
import com.velrobex.yunocalendar.revamp.data.remote.model.ServerConnectionException
import com.velrobex.yunocalendar.revamp.data.remote.model.YunoCalendarThrowable
import app.util3.a_2
import iap.ads.BaseIapAdsViewModel
import io.ktor.client.features.HttpRequestTimeoutException
import io.ktor.client.features.ServerResponseException
import io.reactivex.exceptions.CompositeException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.flow.Flow
import ry.b_2
import sx.g_2

/**
 * Adds profile-based ad hiding and shared error routing to the view.
 */
abstract class BaseIapAdsViewModel2<N : MainView2>(
    dataManager: DataManager,
    customTabsHelper: CustomTabsHelper
) : BaseIapAdsViewModel<DataManager, N>(dataManager, customTabsHelper) {

    final override val shouldShowAdsFlow: Flow<TriState>

        get() {
            return i0_2.D(super.shouldShowAdsFlow) { shouldShowAds ->
                Logger2.log("super.getShouldShowAdsFlow().mapLatest { shouldShowAds -> $shouldShowAds")
                Logger2.log("cachedUserProfile?.isShowAds: ${dataManager.userProfile?.showAds}")
                // A cached profile with showAds false forces NO; with no profile, the parent's
                // value passes through.
                val canShowAds = dataManager.userProfile?.takeIf { !it.showAds }?.let {
                    TriState.NO
                } ?: shouldShowAds
                canShowAds
            }

        }

    /**
     * Errors always reach the view; some also clear the profile first.
     */
    fun handleError(error: Throwable) {

        when (error) {
            is CompositeException -> {
                // Each wrapped exception is handled separately, so one composite can update the
                // view several times.
                error.exceptions.forEach { handleError(it) }
            }

            is AuthenticationThrowable -> {
                g_2.d(a_2.k(this), null, 0, {
                    dataManager.saveUserProfile(
                        account = null,
                    )
                }, 3)
                // Nothing is shown if the view is already detached.
                view?.handleError(error)
            }

            is YunoCalendarThrowable -> {
                // Error codes 7 and 12 end the session
                if (error.errorCode == 7
                    || error.errorCode == 12
                ) {
                    g_2.d(a_2.k(this), null, 0, {
                        dataManager.saveUserProfile(
                            account = null,
                        )
                    }, 3)
                    // The drawer header and login message follow the profile being cleared.
                    b_2.b().i(UpdateDrawerHeaderEvent())
                    b_2.b().i(ShowLoginStateEvent(getString(R.string.home_screen_logout_message)))
                    // Retry reruns initData, which now starts without a profile.
                    view?.showErrorWithRetry(error) {
                        initData()
                    }
                } else {
                    view?.handleError(error)
                }
            }

            is MyClientRequestException -> {
                // Same codes and handling as YunoCalendarThrowable, for the client request path.
                if (error.errorCode == 7
                    || error.errorCode == 12
                ) {
                    g_2.d(a_2.k(this), null, 0, {
                        dataManager.saveUserProfile(
                            account = null,
                        )
                    }, 3)
                    b_2.b().i(UpdateDrawerHeaderEvent())
                    b_2.b().i(ShowLoginStateEvent(getString(R.string.home_screen_logout_message)))
                    view?.showErrorWithRetry(error) {
                        initData()
                    }
                } else {
                    view?.handleError(error)
                }
            }

            is HttpRequestTimeoutException, is SocketTimeoutException, is UnknownHostException -> {
                // Timed out or host unreachable
                g_2.d(a_2.k(this), null, 0, {
                    // With sync enabled the failure is reported as a server problem, otherwise as
                    // a network one.
                    if (dataManager.isSyncEnabled()) {
                        view?.handleError(ServerConnectionException(getErrorMessage()))
                    } else {
                        view?.handleError(NetworkConnectionException(getErrorMessage()))
                    }
                }, 3)
            }

            is ServerResponseException -> {
                // Server responses never clear the profile, unlike codes 7 and 12.
                view?.handleError(error)
            }

            else -> {
                view?.handleError(error)
            }
        }
    }
}
