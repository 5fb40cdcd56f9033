/*
 * Gives Compose-based ad activities the same purchase tracking as the view-based IAP ads base.
 * collectFlows adds a collector of xi0.a().getPurchasesStateFlow() that feeds non-null maps to
 * viewModel.updatePurchaseMap, and lifecycle events are forwarded to xi0.a(). onResume passes
 * isAutoRestoreEnabled() as the autoRestore argument, so subclasses choose that setting by
 * overriding the hook. When ads resume with auto-restore reported on and an empty purchase map,
 * the remove-ads SKU record is queried with a shared listener object that only logs.
 */
package com.velrobex.yunolibrary.ui.base.iap

import android.content.Intent
import android.os.Bundle
import app.ads2.AdsManager
import com.google.android.gms.internal.ads.tr_2
import com.google.android.gms.internal.ads.xi0
import com.velrobex.francecalendar.R
import com.velrobex.yunolibrary.ui.base.ads.BaseAdsComposeActivity
import com.velrobex.yunolibrary.ui.base.viewModel
import iap.PurchaseRecordListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.util2.Logger2
import iap.ads.BaseIapAdsComposeViewModel

abstract class BaseIapAdsComposeActivity<V : BaseIapAdsComposeViewModel<*,*>> :
    BaseAdsComposeActivity<V>() {
    var iapHelper: AdsManager<*,*>? = null
    var removeAdsSku: String? = null
    /**
     * Creates the manager on the first call with tr_2.v() and caches it in iapHelper for later
     * calls.
     */
    override fun getAdsManager() : AdsManager<*,*>{ return iapHelper ?: tr_2.v().also { iapHelper = it } }

    override suspend fun collectFlows(scope: CoroutineScope): List<Job> {
        val jobs = mutableListOf<Job>()
        jobs.addAll(super.collectFlows(scope))
        jobs.add(
            scope.launch {
                xi0.a().getPurchasesStateFlow()
                    .collect(
                        ComposePurchaseMapCollector(
                            activity = this@BaseIapAdsComposeActivity
                        )
                    )
            }
        )

        return jobs
    }

    private class ComposePurchaseMapCollector(
        private val activity: BaseIapAdsComposeActivity<*>,
    ) : FlowCollector<Map<*,*>?> {
        override suspend fun emit(value: Map<*, *>?) {
            value?.let { purchases ->
                val viewModel = activity.viewModel
                with(viewModel) {
                    updatePurchaseMap(purchases)
                }

            }
        }

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loaded after super.onCreate; onAdsResumed asserts the value is non-null.
        removeAdsSku = context.getString(R.string.sku_remove_ads_id)
        xi0.a().onCreate(this)
    }
    override fun onResume() {
        super.onResume()
        xi0.a().onResume(this, autoRestore = isAutoRestoreEnabled())
    }
    /**
     * Defaults to false; a subclass that returns true makes onResume pass autoRestore = true.
     */
    open fun isAutoRestoreEnabled(): Boolean {
        return false
    }
    override fun onStop() {
        super.onStop()
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        xi0.a().onActivityResult()
        super.onActivityResult(requestCode, resultCode, data) ?: super.onActivityResult(requestCode, resultCode, data)
    }
    override fun onDestroy() {
        xi0.a().onDestroy()
        super.onDestroy()
    }

    /**
     * Runs the query only while both conditions hold; once the collected map is non-empty, later
     * resumes do nothing here.
     */
    override fun onAdsResumed() {
        if(xi0.a()
                .isAutoRestorePurchases() && viewModel.purchaseMapFlow.value.isEmpty()){
            xi0.a().queryPurchaseRecord(
                activity = this,
                skuToListenFor = removeAdsSku!!,
                purchaseRecordCallback = PurchaseRecordCallback
            )
        }
    }

    /**
     * One object serves every activity instance, since it only logs and holds no reference to an
     * activity.
     */
    private object PurchaseRecordCallback : PurchaseRecordListener {
        override fun onRecordRetrieved(sku: String, purchaseToken: String, isPurchased: Boolean) {
            Logger2.debug("onPurchaseRecordRetrieved skuRemoveAds: $isPurchased")

        }

        override fun onRecordCheckFailed(t: Throwable) {
            Logger2.error("onPurchaseRecordCheckFailed skuRemoveAds: $t")
        }

        override fun onRecordStatusRetrieved(sku: String, isPurchased: Boolean) {
            Logger2.debug("onPurchaseRecordRetrieved skuRemoveAds: $isPurchased")

        }

    }
}
