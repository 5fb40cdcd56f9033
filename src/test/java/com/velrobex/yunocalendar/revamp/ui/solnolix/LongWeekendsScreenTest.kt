package com.velrobex.yunocalendar.revamp.ui.solnolix

import app.navigation.Screen
import com.velrobex.yunocalendar.testing.ComposeScreen
import com.velrobex.yunocalendar.testing.openMainScreen
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The long weekends page of the main screen's calendar route lists the bundled long weekends of 2026. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class LongWeekendsScreenTest {

    @Test
    fun theLongWeekendsOf2026AreListed() {
        val main = openMainScreen()
        val screen = ComposeScreen(main)
        main.viewModel2.screenNavigator.navController!!.navigate(Screen.CalendarInfo.route + "/2026/long-weekend")
        screen.waitForText("Easter Monday", 40)
        val texts = screen.texts()
        assertTrue(texts.toString(), texts.contains("Long weekends 2026") && texts.contains("Easter Monday") && texts.contains("Christmas Day"))
    }
}
