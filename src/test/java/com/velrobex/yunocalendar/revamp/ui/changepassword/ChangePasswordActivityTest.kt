/*
 * Registers an account through the data manager, fills the change-password form with the old
 * password and a new one typed twice, submits it, and checks the result by signing in again with
 * each password.
 */
package com.velrobex.yunocalendar.revamp.ui.changepassword

import android.os.Looper
import com.velrobex.yunocalendar.testing.appGraph
import app.databinding.ChangePasswordBinding
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import com.velrobex.yunocalendar.testing.BackendRule
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ChangePasswordActivityTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun theSignedInAccountChangesItsPasswordWithTheOldOne() {
        val dataManager = appGraph.dataManager.get()
        // A null data here means registration failed; every later step depends on this account
        // existing.
        assertNotNull(runBlocking { dataManager.registerWithEmail("paul@example.fr", "Old12345") }.data)

        val activity = Robolectric.buildActivity(ChangePasswordActivity::class.java).setup().get()
        val form = activity.binding as ChangePasswordBinding
        form.currentPasswordInput.setText("Old12345")
        form.newPasswordInput.setText("New12345")
        form.confirmPasswordInput.setText("New12345")
        form.submitButton.performClick()
        // The change completes asynchronously, so the loop alternates draining the main looper
        // with 20 ms real sleeps until a dialog shows or 10 s pass.
        val deadline = System.currentTimeMillis() + 10_000
        while (ShadowDialog.getLatestDialog() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertNotNull(ShadowDialog.getLatestDialog())
        // These logins go straight to the server through the data manager, so they check what was
        // stored rather than what the screen shows.
        assertNotNull(runBlocking { dataManager.loginWithEmail("paul@example.fr", "New12345") }.data)
        assertNull(runBlocking { dataManager.loginWithEmail("paul@example.fr", "Old12345") }.data)
    }
}
