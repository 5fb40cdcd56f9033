/*
 * Adds purchase tracking to the ad-showing base activity. As in the plain IAP base, a
 * purchase-state flow from xi0.a() is collected into the view model, and lifecycle events are
 * forwarded to the same object. The ads manager is created lazily on first request. When ads
 * resume with auto-restore on and no purchases known yet, the activity asks xi0.a() for the record
 * of the remove-ads SKU, which onCreate reads from resources; the listener only logs what comes
 * back.
 */
package com.velrobex.yunolibrary.ui.base.iap

import android.content.Intent
import android.os.Bundle
import app.ads2.AdsManager
import androidx.databinding.ViewDataBinding
import com.google.android.gms.internal.ads.tr_2
import com.google.android.gms.internal.ads.xi0
import com.velrobex.francecalendar.R
import com.velrobex.yunolibrary.ui.base.ads.BaseAdsActivity
import iap.PurchaseRecordListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.util2.Logger2
import iap.ads.BaseIapAdsViewModel

abstract class BaseIapAdsActivity<T : ViewDataBinding, V : BaseIapAdsViewModel<*,*>> :
    BaseAdsActivity<T, V>() {
    var iapHelper: AdsManager<*,*>? = null
    /**
     * Set in onCreate from a string resource and null until then.
     */
    var removeAdsSku: String? = null
    /**
     * The first call stores tr_2.v() in iapHelper and later calls return that stored value;
     * assigning iapHelper beforehand makes the assigned manager the one returned.
     */
    override fun getAdManager() : AdsManager<*,*>{ return iapHelper ?: tr_2.v().also { iapHelper = it } }
    override suspend fun collectFlows(itemScope: CoroutineScope): List<Job> {
        val jobs = mutableListOf<Job>()
        jobs.addAll(super.collectFlows(itemScope))
        jobs.add(
            itemScope.launch {
                xi0.a().getPurchasesStateFlow()
                    .collect(
                        AdsPurchaseMapCollector(
                            activity = this@BaseIapAdsActivity
                        )
                    )
            }
        )

        return jobs
    }

    private class AdsPurchaseMapCollector(
        private val activity: BaseIapAdsActivity<*,*>,
    ) : FlowCollector<Map<*,*>?> {
        override suspend fun emit(value: Map<*, *>?) {
            // Logs the map before passing it on; null emissions are dropped without a log line.
            value?.let { purchases ->
                Logger2.debug("collectFlows ${activity.getScreenName()} iapHelper.getPurchasesStateFlow().collect -> $value")

                val viewModel = activity.getViewModel()
                with(viewModel) {
                    updatePurchaseMap(purchases)
                }

            }
        }

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        Logger2.debug("BaseIapAdsActivity ${getScreenName()}: onCreate")
        super.onCreate(savedInstanceState)
        // Read after super.onCreate so that onAdsResume, which asserts the value is non-null, can
        // use it.
        removeAdsSku = getString(R.string.sku_remove_ads_id)
        xi0.a().onCreate(this)
    }
    override fun onResume() {
        super.onResume()
        xi0.a().onResume(this, false)
    }

    override fun onStop() {
        super.onStop()
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        xi0.a().onActivityResult()
        super.onActivityResult(requestCode, resultCode, data)
    }
    override fun onDestroy() {
        xi0.a().onDestroy()
        super.onDestroy()
    }

    /**
     * Queries only when auto-restore is on and the view model's purchase map is empty, for example
     * on a fresh start before any emission. Once a map with entries has been collected, later
     * resumes skip the query.
     */
    override fun onAdsResume() {
        if(xi0.a()
                .isAutoRestorePurchases() && getViewModel().purchaseMapFlow.value.isEmpty()){
            Logger2.debug("myBaseAdsPostResume ${getScreenName()} isAutoRestorePurchases viewModel.getPurchaseMapMutableStateFlow().value.isEmpty()")
            xi0.a().queryPurchaseRecord(
                activity = this,
                skuToListenFor = removeAdsSku!!,
                purchaseRecordCallback = object : PurchaseRecordListener {
                    // These callbacks only log; nothing here changes the view model's purchase
                    // map.
                    override fun onRecordRetrieved(sku: String, purchaseToken: String, isPurchased: Boolean) {
                        Logger2.debug("myBaseAdsPostResume ${getScreenName()} onPurchaseRecordRetrieved skuRemoveAds: $isPurchased")

                    }

                    override fun onRecordCheckFailed(t: Throwable) {
                        Logger2.error("myBaseAdsPostResume ${getScreenName()} onPurchaseRecordCheckFailed skuRemoveAds: $t")
                    }

                    override fun onRecordStatusRetrieved(sku: String, isPurchased: Boolean) {
                        Logger2.debug("myBaseAdsPostResume ${getScreenName()} onPurchaseRecordRetrieved skuRemoveAds: $isPurchased")

                    }

                }
            )
        }
    }
}
