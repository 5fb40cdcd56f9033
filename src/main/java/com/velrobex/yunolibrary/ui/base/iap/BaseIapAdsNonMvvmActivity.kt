/*
 * Decides whether to show ads from the remove-ads purchase record, then prepares and shows ads to
 * match. onCreate reads the SKU and calls xi0.a().init. When onAdsPrepared fires, it looks up that
 * SKU's purchase record. Each callback stores a TriState in the ads manager's repository and then
 * calls prepareAds and checkAndShowAds. The ads manager is created on first use and cached. The
 * lifecycle overrides are final, so subclasses cannot change when the xi0.a() calls happen.
 */
package com.velrobex.yunolibrary.ui.base.iap

import android.content.Intent
import android.os.Bundle
import app.ads2.AdsManager
import app.ads2.TriState
import billing.PurchaseRecordListener
import com.google.android.gms.internal.ads.tr_2
import com.google.android.gms.internal.ads.xi0
import com.velrobex.francecalendar.R
import com.velrobex.yunolibrary.ui.base.ads.BaseAdsNonMvvmActivity
import kotlinx.coroutines.launch
import app.util2.Logger2

abstract class BaseIapAdsNonMvvmActivity: BaseAdsNonMvvmActivity() {

    /**
     * Builds the manager with tr_2.v() only while the field is null and returns the cached
     * instance afterwards, so every callback below uses the same repository.
     */
    final override fun getAdsManager(): AdsManager<*,*> {
        if (billingClient == null){
            billingClient = tr_2.v()
        }
        return billingClient!!

    }



    private var billingClient: AdsManager<*,*>? = null

    private var removeAdsSkuId: String? = null

    /**
     * removeAdsSkuId!! throws if this runs before onCreate has set the SKU.
     */
    final override fun onAdsPrepared() {
        xi0.a().checkPurchaseRecord(this,
            removeAdsSkuId!!,
            object : PurchaseRecordListener{
                override fun onDetailedPurchaseRecordRetrieved(
                    skuPurchased: String,
                    purchaseToken: String,
                    purchasedSucceeded: Boolean
                ) {
                    Logger2.d( "onPurchaseRecordRetrieved skuRemoveAds: " + "$purchasedSucceeded" )
                    // Example: purchasedSucceeded = true gives shouldShowAds = false, so NO is
                    // stored and NO is passed to checkAndShowAds; false gives YES in both places.
                    val shouldShowAds = !purchasedSucceeded
                    // Inside the launched block the repository write comes before prepareAds and
                    // checkAndShowAds, so the ad check runs after the new state is stored.
                    tr_2.u(this@BaseIapAdsNonMvvmActivity).launch {
                        getAdsManager().repository.setShouldShowAds(
                            if(purchasedSucceeded) TriState.NO else TriState.YES
                        )
                        getAdsManager().apply {
                            this@BaseIapAdsNonMvvmActivity.prepareAds()
                            this.checkAndShowAds(
                                if(shouldShowAds) TriState.YES else TriState.NO,
                                this@BaseIapAdsNonMvvmActivity,
                                withLoadingDialog = false
                            )
                        }
                    }
                }

                // This callback has no SKU argument but maps the result to ads exactly as the
                // detailed callback above does; it also logs the token.
                override fun onPurchaseRecordRetrieved(
                    purchaseToken: String,
                    purchasedSucceeded: Boolean
                ) {
                    Logger2.d( "onPurchaseRecordRetrieved skuRemoveAds: $purchasedSucceeded" + "   orderId: $purchaseToken" )
                    val shouldShowAds = !purchasedSucceeded
                    tr_2.u(this@BaseIapAdsNonMvvmActivity).launch {
                        getAdsManager().repository.setShouldShowAds(
                            if(purchasedSucceeded) TriState.NO else TriState.YES
                        )
                        getAdsManager().apply {
                            this@BaseIapAdsNonMvvmActivity.prepareAds()
                            this.checkAndShowAds(
                                if(shouldShowAds) TriState.YES else TriState.NO,
                                this@BaseIapAdsNonMvvmActivity,
                                withLoadingDialog = false
                            )
                        }
                    }
                }

                override fun onPurchaseRecordCheckFailed(e: Throwable) {
                    Logger2.e( "onPurchaseRecordCheckFailed skuRemoveAds: " + "$e" )
                    // Purchase state is unknown, so ads keep being shown
                    tr_2.u(this@BaseIapAdsNonMvvmActivity).launch {
                        // DUNNO is stored rather than YES, so the repository keeps the state as
                        // unknown while checkAndShowAds still receives YES.
                        getAdsManager().repository.setShouldShowAds(
                            TriState.DUNNO
                        )
                        getAdsManager().apply {
                            this@BaseIapAdsNonMvvmActivity.prepareAds()
                            this.checkAndShowAds(
                                TriState.YES,
                                this@BaseIapAdsNonMvvmActivity,
                                withLoadingDialog = false
                            )
                        }
                    }
                }
            })
    }



    /**
     * Forwards the result to xi0.a() before the superclass handles it.
     */
    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

            xi0.a().onActivityResult()

            super.onActivityResult(requestCode, resultCode, data)

    }

    /**
     * The SKU is read here, before onAdsPrepared can run and dereference it.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        removeAdsSkuId = getString(R.string.sku_remove_ads_id)
        xi0.a().init(this)
    }


    /**
     * xi0.a() is torn down before the superclass's onDestroy runs.
     */
    final override fun onDestroy() {
        xi0.a().onDestroy()
        super.onDestroy()

    }

    /**
     * xi0.a().onResume runs after the superclass has resumed.
     */
    final override fun onResume() {
        super.onResume()
        xi0.a().onResume(this,false)
    }

    /**
     * This only calls super; being final, it stops subclasses from overriding onStop.
     */
    final override fun onStop() {
        super.onStop()
    }
}
