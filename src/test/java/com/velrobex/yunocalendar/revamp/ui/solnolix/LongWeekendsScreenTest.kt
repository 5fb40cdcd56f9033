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
        screen.waitForText("Long weekends 2026", 40) // not the home tab's own coming holidays
        screen.waitForText("Easter Monday", 40)
        val texts = screen.texts()
        assertTrue(texts.toString(), texts.contains("Long weekends 2026") && texts.contains("Easter Monday") && texts.contains("Christmas Day"))
        // A day of a long weekend (Easter Monday, 6 April) shows its details.
        screen.click("6")
        val findFlight = main.getString(com.velrobex.francecalendar.R.string.flight_search_button_find_flight)
        screen.waitForText(findFlight, 20)
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf(findFlight, "Monday, April 6, 2026")))
    }
}
