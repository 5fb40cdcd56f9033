package com.velrobex.yunocalendar.revamp.ui.solnolix

import android.os.Looper
import com.velrobex.yunocalendar.testing.appGraph
import app.navigation.Screen
import com.velrobex.yunocalendar.model.InstallationRecord
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity
import com.velrobex.yunocalendar.revamp.ui.splash.SplashActivity
import com.velrobex.yunocalendar.testing.AppStart
import com.velrobex.yunocalendar.testing.ComposeScreen
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The long weekends page of the main screen's calendar route lists the bundled long weekends of 2026. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class LongWeekendsScreenTest {

    @Test
    fun theLongWeekendsOf2026AreListed() {
        AppStart.runInitializers()
        val graph = appGraph
        runBlocking { graph.dataManager.get().saveInstallationRecord(InstallationRecord(deviceId = "d1", hasAcceptedTnC = true)) }
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val main = Robolectric.buildActivity(Main2Activity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        val screen = ComposeScreen(main)
        screen.settle()
        main.viewModel2.screenNavigator.navController!!.navigate(Screen.CalendarInfo.route + "/2026/long-weekend")
        repeat(40) { if ("Easter Monday" !in screen.texts()) { Thread.sleep(200); screen.settle() } }
        val texts = screen.texts()
        assertTrue(texts.toString(), texts.contains("Long weekends 2026") && texts.contains("Easter Monday") && texts.contains("Christmas Day"))
    }
}
