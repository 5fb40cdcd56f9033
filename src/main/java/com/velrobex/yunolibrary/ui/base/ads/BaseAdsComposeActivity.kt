/*
 * Base for Compose activities that show ads: it sets the themed screen content, starts
 * interstitials after creation and reacts to the view model's ad-state flow. In onPostCreate a
 * non-empty app id leads to showInterstitial, and a non-blank ad unit id leads to loadInterstitial
 * with a listener that finishes the activity through onAdsDismissed on consent and records the
 * load time on load. collectFlows starts one job that passes each ad-state emission to
 * ShouldShowAdsCollector, which stores it on the view model and asks the manager to check and show
 * ads. prepareAds runs before each show, load or check call, and the lazily created manager is
 * released in onDestroy.
 */
package com.velrobex.yunolibrary.ui.base.ads

import app.ads2.AdsConsentListener
import app.ads2.AdsManager
import app.ads2.TriState
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import com.google.android.gms.internal.ads.tr_2
import com.velrobex.yunolibrary.ui.base.BaseComposeActivity
import com.velrobex.yunolibrary.ui.base.viewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.ads.DataManagedBase

abstract class BaseAdsComposeActivity<VM : DataManagedBase<*, *>> : BaseComposeActivity<VM>() {

    private var adsManager: AdsManager<*, *>? = null

    /**
     * Created on first use and then cached, so every call in this activity gets the same manager;
     * subclasses may override it to supply another.
     */
    open fun getAdsManager(): AdsManager<*, *> {
        if (adsManager == null) {
            adsManager = tr_2.v()
        }
        return adsManager!!
    }

    final override fun setComposeContent() {
        setContent {
            MaterialTheme(getAppTheme(), MaterialTheme.shapes, getLocalSettings()) {
                AdsScreenContent(this@BaseAdsComposeActivity)
            }
        }
    }

    class ShouldShowAdsCollector(private val activity: BaseAdsComposeActivity<*>) : FlowCollector<TriState> {
        override suspend fun emit(value: TriState) {
            activity.viewModel.adState = value
            val manager = activity.getAdsManager()
            activity.prepareAds()
            manager.checkAndShowAds(value, activity, false)
        }
    }

    /** Runs before each ads check; screens that place their own ad views set them up here. */
    open fun prepareAds() {}

    open fun onAdsDismissed() {
        finish()
    }

    open fun onAdsResumed() {}

    abstract fun getAppId(): String?

    abstract fun getAdUnitId(): String?

    override fun onDestroy() {
        adsManager?.onDestroy()
        super.onDestroy()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // This uses isNullOrEmpty while the ad unit check uses isNullOrBlank, so an app id of only
        // spaces still reaches showInterstitial.
        if (!getAppId().isNullOrEmpty()) {
            val manager = getAdsManager()
            val appId = getAppId()
            prepareAds()
            manager.showInterstitial(this, appId!!, false)
        }
        // Independent of the app id branch: with both ids set, both the show and the load run,
        // each after its own prepareAds call.
        if (!getAdUnitId().isNullOrBlank()) {
            val manager = getAdsManager()
            val adUnitId = getAdUnitId()
            val listener = object : AdsConsentListener {
                override fun onConsentGranted() {
                    onAdsDismissed()
                }

                override fun onLoaded() {
                    // Remember when ads were last loaded.
                    tr_2.u(this@BaseAdsComposeActivity).launch {
                        getAdsManager().repository.setLastLoadAdsTime(System.currentTimeMillis())
                    }
                }
            }
            prepareAds()
            manager.loadInterstitial(this, adUnitId!!, listener)
        }
    }

    /**
     * Final, so subclasses react to resume through onAdsResumed instead.
     */
    final override fun onPostResume() {
        super.onPostResume()
        onAdsResumed()
    }

    override suspend fun collectFlows(coroutineScope: CoroutineScope): List<Job> {
        return mutableListOf<Job>().apply {
            addAll(emptyList())
            add(coroutineScope.launch {
                viewModel.getAdStateFlow().collect(
                    ShouldShowAdsCollector(this@BaseAdsComposeActivity)
                )
            })
        }
    }
}
