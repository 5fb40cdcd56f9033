/*
 * Tests the referral content on Main2Activity. An installation record with accepted terms is saved
 * and a user is registered, then the main screen is opened and switched to its empty state. The
 * test checks that the user's referral code is shown. Tapping Share must start an ACTION_CHOOSER
 * whose wrapped intent carries the formatted share message with that code. Each settle() lets
 * composition catch up before texts are read.
 */
package com.velrobex.yunocalendar.revamp.ui.referral

import com.velrobex.yunocalendar.testing.appGraph
import com.velrobex.yunocalendar.model.InstallationRecord
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity
import com.velrobex.yunocalendar.testing.ComposeScreen
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.content.Intent
import com.velrobex.francecalendar.R
import org.robolectric.Shadows.shadowOf
import org.junit.Rule
import org.junit.Test
import com.velrobex.yunocalendar.testing.BackendRule
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ReferralScreenTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun theReferralScreenShowsTheUsersOwnCode() {
        val dataManager = appGraph.dataManager.get()
        // Saved before the main screen opens, so it starts with a record that has accepted the
        // terms.
        runBlocking { dataManager.saveInstallationRecord(InstallationRecord(deviceId = "d1", hasAcceptedTnC = true)) }
        val code = runBlocking { dataManager.registerWithEmail("hugo@example.fr", "Secret123") }.data!!.data!!.referral!!.code
        assertTrue(code.isNotBlank())

        val main = Robolectric.buildActivity(Main2Activity::class.java).setup().get()
        val screen = ComposeScreen(main)
        screen.settle()
        // showEmptyState is called directly between two settles so the referral content is
        // composed before its texts are checked.
        main.showEmptyState()
        screen.settle()
        assertTrue(screen.texts().toString(), screen.texts().contains(code))
        // Share hands the message with the code to a share sheet.
        screen.click(main.getString(R.string.referral_screen_share))
        // nextStartedActivity removes the intent from the shadow's queue, so it can be read only
        // once.
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser?.action)
        // A chooser wraps the real share intent in EXTRA_INTENT; the !! fails the test if it is
        // absent.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(main.getString(R.string.referral_screen_share_message, code), send.getStringExtra(Intent.EXTRA_TEXT))
    }
}
