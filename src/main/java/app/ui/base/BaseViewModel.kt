package app.ui.base

import android.content.Context
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import app.ads2.TriState
import app.browser.CustomTabsHelper
import app.calendar.datamanager.DataManager
import kotlinx.coroutines.flow.Flow

/**
 * View model of a data-bound screen. The screen attaches itself as [navigator] (also reachable as
 * [view]); the view model reaches the app's data through [dataManager].
 */
abstract class BaseViewModel<N>(
    val dataManager: DataManager,
    val customTabsHelper: CustomTabsHelper,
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

    val context: Context
        get() = dataManager.context

    fun getString(@StringRes id: Int): String = context.getString(id)

    fun getString(@StringRes id: Int, vararg formatArgs: Any): String = context.getString(id, *formatArgs)

    /** Loads the screen's data; screens that load on demand override it. */
    open fun initData() {}

    /** Whether ads may show, as the ads settings say. */
    open fun getShouldShowAdsFlow(): Flow<TriState> = dataManager.session.shouldShowAdsFlow
}
