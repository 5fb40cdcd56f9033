/*
 * Builds an IapConfig around the purchase syncer taken from Hilt and publishes it in
 * IapHelperHolder. It creates a Google IAP helper and reads the SKU ids, product ids, public key
 * and product id through the holder. It then stores the helper in xi0.d and initializes it with
 * those values, so the holder must be set before any of the reads.
 */
package com.velrobex.yunocalendar.revamp.initializer

import android.content.Context
import androidx.startup.Initializer
import com.google.android.gms.internal.ads.xi0
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.hilt.android.EntryPointAccessors
import iapconfig.IapConfig
import iapconfig.initialize
import iapholder.IapHelperHolder
import app.iap.PurchaseSyncer

class IapInitializer : Initializer<Any> {

    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return mutableListOf()
    }

    override fun create(context: Context) {
        val entrypoint = EntryPointAccessors.fromApplication(
            context,
            IapEntryPoint::class.java
        )
        val iapRepository = entrypoint.getIapRepository()
        val iapConfig = IapConfig(
            iapRepository
        )
        // The four reads below go through IapHelperHolder.helper with !!, so they fail if this
        // assignment moves after them.
        IapHelperHolder.helper = iapConfig
        val iapHelper = iapConfig.createGoogleIapHelper()
        val skuIds = IapHelperHolder.helper!!.getSkuIds(context)
        val productIds = IapHelperHolder.helper!!.getProductIds(context)
        val publicKey = IapHelperHolder.helper!!.getPublicKey(context)
        val productId = IapHelperHolder.helper!!.getProductId(context)
        // The helper is published before initialize runs, so it stays reachable even if initialize
        // throws.
        xi0.d = iapHelper
        iapHelper.initialize(
            context = context,
            skuIds = skuIds,
            productIds = productIds,
            publicKey = publicKey,
            productId = productId
        )
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface IapEntryPoint {
        fun getIapRepository(): PurchaseSyncer
    }
}
