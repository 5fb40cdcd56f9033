/*
 * Seeds two ads values in Remote Config and fetches and activates them as the app does. It then
 * runs the ads-parameter worker from the app's worker factory and reads the session data store to
 * check that both values were stored under the ads keys.
 */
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
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import remoteconfig.RemoteConfigRepository

/** The ads parameters from Remote Config are stored where the ads repository reads them. */
@RunWith(RobolectricTestRunner::class)
class UpdateAdsLoadingParameterWorkerTest {

    @Test
    fun theActivatedAdsParametersAreStored() {
        AppStart.runInitializers()
        val app = RuntimeEnvironment.getApplication() as MyApplication
        val graph = app.generatedComponent() as AppComponent2
        FirebaseRemoteConfig.getInstance().setRemoteValue("ads_probability", 35)
        FirebaseRemoteConfig.getInstance().setRemoteValue("min_time_between_ads", 90_000)
        // As the app's version check does (RemoteConfigRepository.fetchLong); the task completes on the main thread.
        RemoteConfigRepository.instance!!.remoteConfig.fetchAndActivate()
        shadowOf(Looper.getMainLooper()).idle()

        val worker = TestListenableWorkerBuilder<UpdateAdsLoadingParameterWorker>(app).setWorkerFactory(graph.workerFactory).build()
        // The worker's suspending doWork is run to completion in runBlocking after activation, so
        // it reads the activated values.
        assertEquals(ListenableWorker.Result.success(), runBlocking { worker.doWork() })
        val stored = runBlocking { graph.dataManager.get().getSession().dataStore.data.first() }
        // assertEquals compares boxed values, so these checks pass only if Longs were stored: the
        // Int 35 set above must come back as 35L.
        assertEquals(35L, stored[AdsKeys.KEY_ADS_PROBABILITY])
        assertEquals(90_000L, stored[AdsKeys.KEY_MIN_TIME_BETWEEN_ADS])
    }
}
