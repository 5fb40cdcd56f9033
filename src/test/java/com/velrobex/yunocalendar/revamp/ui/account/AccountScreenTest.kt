package com.velrobex.yunocalendar.revamp.ui.account

import android.os.Looper
import com.velrobex.yunocalendar.testing.appGraph
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.model.InstallationRecord
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity
import com.velrobex.yunocalendar.testing.ComposeScreen
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import com.velrobex.yunocalendar.testing.BackendRule
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AccountScreenTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun theAccountScreenShowsTheSignedInUserAndSignsOut() {
        val dataManager = appGraph.dataManager.get()
        runBlocking { dataManager.saveInstallationRecord(InstallationRecord(deviceId = "d1", hasAcceptedTnC = true)) }
        assertNotNull(runBlocking { dataManager.registerWithEmail("lea@example.fr", "Secret123") }.data)

        val main = Robolectric.buildActivity(Main2Activity::class.java).setup().get()
        val screen = ComposeScreen(main)
        screen.settle()
        main.showSyncStatus()
        screen.settle()
        assertEquals("account", main.viewModel2.screenNavigator.navController!!.currentDestination!!.route)
        assertTrue(screen.texts().toString(), screen.texts().contains("lea@example.fr"))

        screen.click(main.getString(R.string.common_logout))
        val deadline = System.currentTimeMillis() + 10_000
        while (dataManager.isLoggedIn() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertFalse(dataManager.isLoggedIn())
        screen.settle()
        assertFalse(screen.texts().contains("lea@example.fr"))
        // Signed out, the same account signs in again.
        assertNotNull(runBlocking { dataManager.loginWithEmail("lea@example.fr", "Secret123") }.data)
    }
}
