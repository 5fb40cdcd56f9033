/*
 * Registers a user through the data manager, reads the referral code from the registration
 * response, then opens ReferralActivity with no extras. It waits until the code text shows that
 * code and checks that a title is present.
 */
package com.velrobex.yunocalendar.revamp.ui.referral

import app.databinding.ActivityReferralBinding
import com.velrobex.yunocalendar.testing.BackendRule
import com.velrobex.yunocalendar.testing.appGraph
import com.velrobex.yunocalendar.testing.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The data-binding refer-a-friend screen, opened with the plain intent AccountActivity uses. */
@RunWith(RobolectricTestRunner::class)
class ReferralActivityTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun theScreenFillsInTheSignedInUsersCode() {
        val dataManager = appGraph.dataManager.get()
        // Each !! throws if the response lacks data or a referral, failing the test at the
        // registration step rather than on the screen.
        val code = runBlocking { dataManager.registerWithEmail("lea@example.fr", "Secret123") }.data!!.data!!.referral!!.code

        val screen = Robolectric.buildActivity(ReferralActivity::class.java).setup().get()
        val binding = screen.binding as ActivityReferralBinding
        // waitFor polls until the bound text matches; the assertEquals after it gives a readable
        // message if the wait gave up.
        waitFor { binding.codeText.text.toString() == code }
        assertEquals(code, binding.codeText.text.toString())
        assertTrue(binding.titleText.text.isNotBlank())
    }
}
