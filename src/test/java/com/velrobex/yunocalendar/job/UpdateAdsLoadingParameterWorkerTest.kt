package com.velrobex.yunocalendar.job

import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import app.ads2.AdsKeys
import app.di.AppComponent2
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.velrobex.yunocalendar.MyApplication
import com.velrobex.yunocalendar.testing.AppStart
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UpdateAdsLoadingParameterWorkerTest {

    @Test
    fun theRemoteAdsParametersAreStored() = runBlocking {
        AppStart.runInitializers()
        val app = RuntimeEnvironment.getApplication() as MyApplication
        val graph = app.generatedComponent() as AppComponent2
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.setRemoteValue("ads_probability", 25)
        remoteConfig.setRemoteValue("min_time_between_ads", 600000)
        remoteConfig.fetchAndActivate()
        try {
            val worker = TestListenableWorkerBuilder<UpdateAdsLoadingParameterWorker>(app).setWorkerFactory(graph.workerFactory).build()
            assertEquals(ListenableWorker.Result.success(), worker.doWork())
            val stored = graph.adsSettingsRepository.get().dataStore.data.first()
            assertEquals(25L, stored[AdsKeys.KEY_ADS_PROBABILITY])
            assertEquals(600000L, stored[AdsKeys.KEY_MIN_TIME_BETWEEN_ADS])
        } finally {
            // The Remote Config stand-in outlives this test: back to the in-code defaults.
            remoteConfig.setRemoteValue("ads_probability", null)
            remoteConfig.setRemoteValue("min_time_between_ads", null)
            remoteConfig.fetchAndActivate()
        }
    }
}
