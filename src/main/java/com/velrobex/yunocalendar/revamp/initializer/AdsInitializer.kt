/*
 * App Startup initializer that takes the ads repository from the Hilt singleton graph and wraps it
 * in an AdConfigHelper. It then publishes that helper in AdConfig and stores the AdMob UI helper,
 * the context and the ad unit id in static fields on tr_2. It needs the Hilt application component
 * to exist when it runs.
 */
package com.velrobex.yunocalendar.revamp.initializer

import config.AdConfig
import adconfighelper.AdConfigHelper
import app.ads2.AdsRepository
import android.content.Context
import androidx.startup.Initializer
import com.google.android.gms.internal.ads.tr_2
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.hilt.android.EntryPointAccessors

class AdsInitializer : Initializer<Any> {

    /**
     * With no dependencies, App Startup can run this before or after any other initializer.
     */
    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return mutableListOf()
    }

    override fun create(context: Context) {
        val entrypoint = EntryPointAccessors.fromApplication(
            context,
            AdsEntryPoint::class.java
        )
        val adsRepository = entrypoint.getAdsRepository()
        val adConfigHelper = AdConfigHelper(adsRepository)
        // AdConfig.helper is set before getAdUnitId reads it back with !!, so this assignment must
        // stay first.
        AdConfig.helper = adConfigHelper
        val adsUiHelper = adConfigHelper.createAdMobAdsUiHelper()
        val adUnitId = AdConfig.helper!!.getAdUnitId(context)
        // Shared ads state used by the rest of the app
        tr_2.d = adsUiHelper
        tr_2.f_4 = context
        tr_2.g = adUnitId
        tr_2.h = false
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface AdsEntryPoint {
        fun getAdsRepository(): AdsRepository
    }
}
