/*
 * Adds ad handling to the base activity around one lazily created ads manager that is shared by
 * every method and released in onDestroy. While the flows are collected, each shouldShowAds
 * emission reruns setupObservers and asks the manager to check and show ads. initInterstitialAds
 * records the ad unit before loading, so the showInterstitial extension can show it later. A
 * finished load saves the current time through the manager's repository, and a consent grant
 * finishes the activity.
 */
package com.velrobex.yunolibrary.ui.base.ads

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import app.base.ui.BaseAdsViewModel
import app.ads2.AdsConsentListener
import app.ads2.AdsManager
import com.google.android.gms.internal.ads.tr_2
import com.velrobex.yunolibrary.ui.base.BaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.util2.Logger2 as Logger

abstract class BaseAdsActivity<T : ViewDataBinding, V : BaseAdsViewModel<*>> : BaseActivity<T, V>() {
    companion object{
        const val DEFAULT_INDEX = 0
    }
    /**
     * Stays null until the first getAdManager call, so onDestroy only releases a manager that was
     * actually created.
     */
    private var adManager = null as AdsManager<*,*>?



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    /**
     * Final, so subclasses cannot skip onAdsResume; they override that hook instead, and it does
     * nothing by default.
     */
    final override fun onPostResume() {
        super.onPostResume()
        onAdsResume()
    }

    open fun onAdsResume(){

    }

    override fun onDestroy() {
        // The manager is released before the activity's own teardown in super.onDestroy.
        adManager?.onDestroy()
        super.onDestroy()
    }

    override suspend fun collectFlows(scope: CoroutineScope): List<Job> {
        val jobs = mutableListOf<Job>()

        // The parent's jobs come first, so the returned list holds every collector for the caller
        // to manage.
        jobs.addAll(
            super.collectFlows(scope)
        )

        jobs.add(
            scope.launch {
                // The flag comes from createViewModel() rather than the viewModel property, and
                // each new value triggers setupObservers again before the ads check.
                createViewModel().getShouldShowAdsFlow().collect { shouldShowAds ->
                    Logger.log("collectFlows ${getScreenName()} viewModel.getShouldShowAdsFlow().collect { shouldShowAds -> $shouldShowAds")
                    setupObservers()
                    getAdManager().checkAndShowAds(shouldShowAds, this@BaseAdsActivity, false)
                }
            }
        )

        return jobs
    }





    open fun getAdManager(): AdsManager<*,*> {
        if (adManager == null) {
            adManager = tr_2.v()
        }
        // Cannot be null here, because the branch above fills it on the first call.
        return (adManager)!!
    }


    /** Prepares the interstitial of ad unit [adKey] for this screen. */
    fun showAd(adKey: String) = initInterstitialAds(adKey)

    /** The ad unit of the interstitial [initInterstitialAds] loaded last, "" before. */
    var interstitialAdUnitId: String = ""
        private set

    fun initInterstitialAds(screenName: String) {
        // Stored before loading starts, so showInterstitial uses this unit even while the load is
        // unfinished or if it fails.
        interstitialAdUnitId = screenName
        getAdManager().loadInterstitial(
            this,
            screenName,
            object : AdsConsentListener{
                override fun onLoaded() {
                    // The save of the load time runs inside a coroutine launched in the scope that
                    // tr_2.u returns for this activity.
                    tr_2.u(this@BaseAdsActivity).launch {
                        getAdManager().repository.setLastLoadAdsTime(System.currentTimeMillis())
                    }
                }

                override fun onConsentGranted() {
                    finish()
                }
            }
        )
    }




}

/** The screen's ads manager, as [BaseAdsActivity.getAdManager]. */
val BaseAdsActivity<*, *>.adManager: AdsManager<*, *>
    get() = getAdManager()

/** The same ads manager as [adManager]. */
val BaseAdsActivity<*, *>.adsManager: AdsManager<*, *>
    get() = getAdManager()

/** Whether a loaded interstitial may show now. */
fun AdsManager<*, *>.canShowInterstitial(): Boolean = shouldShowInterstitialAd()

/** Shows on [activity] the interstitial that its [BaseAdsActivity.showAd] loaded. */
fun AdsManager<*, *>.showInterstitial(activity: BaseAdsActivity<*, *>) =
    showInterstitial(activity, activity.interstitialAdUnitId, false)
