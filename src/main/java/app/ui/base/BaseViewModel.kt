package app.ui.base

import android.content.Context
import androidx.annotation.StringRes
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import app.ads2.TriState
import app.browser.CustomTabsHelper
import app.calendar.datamanager.DataManager
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.Flow

/**
 * View model of a data-bound screen. The screen attaches itself as [navigator] (also reachable as
 * [view]); the view model reaches the app's data through [dataManager].
 */
abstract class BaseViewModel<N>(
    val dataManager: DataManager,
    val customTabsHelper: CustomTabsHelper?,
) : ViewModel() {

    /** The attached screen; null until the screen sets it. */
    @JvmField
    var navigator: N? = null

    /** The same screen as [navigator]. */
    var view: N?
        get() = navigator
        set(value) {
            navigator = value
        }

    /** The same screen as [navigator]. */
    val mView: N?
        get() = navigator

    /** Gives the app's locale and context: the [dataManager]. */
    val localeProvider: DataManager
        get() = dataManager

    val context: Context
        get() = dataManager.context

    fun getString(@StringRes id: Int): String = context.getString(id)

    fun getString(@StringRes id: Int, vararg formatArgs: Any): String = context.getString(id, *formatArgs)
    fun formatString(@StringRes id: Int, vararg formatArgs: Any?): String = context.getString(id, *formatArgs)

    /** Loads the screen's data; screens that load on demand override it. */
    open fun initData() {}

    /** Whether ads may show, as the ads settings say. */
    open fun getShouldShowAdsFlow(): Flow<TriState> = dataManager.session.shouldShowAdsFlow

    // Screen state the data-bound screens bind or set: loading/refreshing, the ads the screen
    // wants, a load-once guard, and the Rx subscriptions cleared with the view model.
    @JvmField val loading = ObservableBoolean(false)
    val refreshing = ObservableBoolean(false)
    val showAds = ObservableBoolean(false)
    val showBannerAd = ObservableBoolean(true)
    val showNativeAd = ObservableBoolean(false)
    val loadState = LoadState()
    val disposables = CompositeDisposable()
    val schedulerProvider = SchedulerProvider

    /** Set once the screen's data was loaded, so a recreated screen does not load it again. */
    val isDataLoaded = ObservableBoolean(false)

    fun setDataLoaded(value: Boolean) = isDataLoaded.set(value)

    fun setLoading(value: Boolean) = loading.set(value)
    fun setRefreshing(value: Boolean) = refreshing.set(value)
    fun setShowAds(value: Boolean) = showAds.set(value)
    fun setShowBannerAd(value: Boolean) = showBannerAd.set(value)
    fun setShowNativeAd(value: Boolean) = showNativeAd.set(value)

    // Whether the content shows, whether the screen takes input, and whether the loading
    // indicator and pull-to-refresh are enabled.
    val contentVisible = ObservableBoolean(true)
    val interactive = ObservableBoolean(true)
    var loadingEnabled = true
    var refreshEnabled = false

    fun setContentVisible(value: Boolean) = contentVisible.set(value)
    fun setInteractive(value: Boolean) = interactive.set(value)
    fun setIsLoading(value: Boolean) = setLoading(value)

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /** Set once the screen's first load has run, so a recreated screen does not load again. */
    class LoadState {
        @Volatile
        var loaded = false
        val isLoaded: Boolean get() = loaded
    }

    /** Background work on the IO pool, results on the main thread. */
    object SchedulerProvider {
        fun io(): Scheduler = Schedulers.io()
        fun ui(): Scheduler = AndroidSchedulers.mainThread()
    }
}
