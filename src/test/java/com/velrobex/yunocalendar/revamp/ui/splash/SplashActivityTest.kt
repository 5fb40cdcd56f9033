/*
 * Tests that SplashActivity, on an install with no installation record, starts OnBoardingActivity
 * flagged as coming from the splash screen and finishes itself.
 */
package com.velrobex.yunocalendar.revamp.ui.splash

import android.os.Looper
import com.velrobex.yunocalendar.testing.appGraph
import com.velrobex.yunocalendar.MyApplication
import com.velrobex.yunocalendar.revamp.ui.onboarding.OnBoardingActivity
import com.velrobex.yunocalendar.testing.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlinx.coroutines.runBlocking
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Test
    fun aNewInstallGoesOnToOnboarding() {
        // Initializers must run before the data store below is read through appGraph.
        AppStart.runInitializers()
        // Confirms Robolectric created the app's own application class, which the splash flow
        // relies on.
        assertTrue(RuntimeEnvironment.getApplication() is MyApplication)
        // A new install: no installation record (the app's stores outlive a test in one JVM).
        runBlocking { appGraph.installationRecordDataStore.get().updateData { null } }

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Idling runs the posted work that decides where to go next.
        shadowOf(Looper.getMainLooper()).idle()

        // nextStartedActivity is null if nothing was started, so the className read below would
        // then throw.
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(OnBoardingActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("isFromSplashScreen", false))
        assertTrue(splash.isFinishing)
    }
}
