/*
 * Base for view-based activities that show ads without a view model. One job collects the boolean
 * shouldShowAds flow; each value is mapped to TriState.YES or NO and passed, after prepareAds, to
 * the manager's checkAndShowAds. showAds places a banner in a given FrameLayout, and the lazily
 * created manager is released in onDestroy.
 */
package com.velrobex.yunolibrary.ui.base.ads

import app.ads2.AdsManager
import app.ads2.TriState
import android.widget.FrameLayout
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.asStateFlow
import com.google.android.gms.internal.ads.h90
import com.google.android.gms.internal.ads.tr_2
import com.velrobex.yunolibrary.ui.base.BaseNonMvvmActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

abstract class BaseAdsNonMvvmActivity : BaseNonMvvmActivity() {

    private var adsManager: AdsManager<*, *>? = null

    init {
        // The instance is not kept.
        MutableLiveData<Any>()
    }

    val shouldShowAds: StateFlow<Boolean> = h90.a(false).asStateFlow()

    open fun getAdsManager(): AdsManager<*, *> {
        if (adsManager == null) {
            adsManager = tr_2.v()
        }
        return adsManager!!
    }

    /**
     * A null layout or appId shows no banner.
     */
    fun showAds(layout: FrameLayout?, appId: String?) {
        val manager = getAdsManager()
        prepareAds()
        // The elvis returns leave only after prepareAds has run, so a null layout or appId still
        // triggers preparation but no banner call.
        manager.showBannerAd(this, layout ?: return, appId ?: return, false)
    }

    class AdsVisibilityCollector(private val activity: BaseAdsNonMvvmActivity) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            val manager = activity.getAdsManager()
            // true maps to YES and false to NO; this collector never passes any other TriState
            // value.
            val state = if (value) TriState.YES else TriState.NO
            activity.prepareAds()
            manager.checkAndShowAds(state, activity, false)
        }
    }

    open fun onAdsDismissed() {
        finish()
    }

    open fun onAdsPrepared() {}

    /**
     * Abstract here, unlike the Compose base, so every subclass must supply it; it runs before
     * each banner and check call.
     */
    abstract fun prepareAds()

    override fun onDestroy() {
        adsManager?.onDestroy()
        super.onDestroy()
    }

    final override fun onPostResume() {
        super.onPostResume()
        onAdsPrepared()
    }

    final override suspend fun collectFlows(coroutineScope: CoroutineScope): List<Job> {
        return mutableListOf<Job>().apply {
            addAll(emptyList())
            add(coroutineScope.launch {
                shouldShowAds.collect(
                    AdsVisibilityCollector(this@BaseAdsNonMvvmActivity)
                )
            })
        }
    }
}
