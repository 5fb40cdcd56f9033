/*
 * Extends the shared dialog fragment base with ad handling. When state flows are collected, it
 * starts one extra job that feeds the view model's should-show-ads flow into a
 * ShouldShowAdsCollector. That collector creates the ads manager on its first value. The manager
 * is kept in a public field and is destroyed in onDestroy before the parent's teardown.
 */
package app.ads

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import app.ads2.AdsManager
import app.base.ui.BaseAdsViewModel
import app.ui.base.BaseDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class BaseAdsDialogFragment<T : ViewDataBinding, V : BaseAdsViewModel<*>> :
    BaseDialogFragment<T, V>() {

    /**
     * Stays null until the collector's first emission, so onDestroy skips the call if no value
     * ever arrived.
     */
    var adsManager: AdsManager<*, *>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroy() {
        adsManager?.onDestroy()
        super.onDestroy()
    }

    override suspend fun onCollectStateFlows(scope: CoroutineScope): List<Job> {
        return collectFlows(scope)
    }

    private suspend fun collectFlows(
        scope: CoroutineScope,
    ): List<Job> {
        val list = ArrayList<Job>()
        // The inherited jobs come first, so the caller gets every job started for this fragment in
        // one list.
        list.addAll(super.onCollectStateFlows(scope))
        list.add(
            scope.launch {
                createViewModel().getShouldShowAdsFlow().collect(
                    ShouldShowAdsCollector(
                        fragment = this@BaseAdsDialogFragment,
                    ),
                )
            },
        )
        return list
    }
}
