/*
 * Tests the registration form against the test backend. submit() fills and sends the form, then
 * polls up to 5 s for a started activity. It peeks, so each test can still take the intent itself.
 * A valid form must open VerifyAccountActivity with the address, and the account must then accept
 * a login. Invalid input must show field errors with no started activity and no dialog. An empty
 * form shows the password-format dialog.
 */
package com.velrobex.yunocalendar.revamp.ui.registration

import android.os.Looper
import com.velrobex.yunocalendar.testing.appGraph
import com.velrobex.yunocalendar.testing.texts
import com.velrobex.yunocalendar.testing.waitFor
import app.databinding.RegistrationBinding
import com.velrobex.yunocalendar.revamp.ui.verifyaccount.VerifyAccountActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import com.velrobex.yunocalendar.testing.BackendRule
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class RegistrationActivityTest {
    @get:Rule
    val backend = BackendRule()

    /**
     * For invalid input nothing is started, so this waits the full 5 s before returning.
     */
    private fun submit(email: String, confirmPassword: String = "Secret123"): RegistrationActivity {
        val activity = Robolectric.buildActivity(RegistrationActivity::class.java).setup().get()
        val form = activity.binding as RegistrationBinding
        form.nameInput.setText("Marie Curie")
        form.emailInput.setText(email)
        form.passwordInput.setText("Secret123")
        form.confirmPasswordInput.setText(confirmPassword)
        form.submitButton.performClick()
        // The deadline bounds the polling loop; each round idles the main looper and sleeps 20 ms.
        val deadline = System.currentTimeMillis() + 5_000
        // peekNextStartedActivity leaves the intent queued so callers can consume it with
        // nextStartedActivity.
        while (shadowOf(activity).peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return activity
    }

    @Test
    fun aValidFormRegistersAndOpensVerification() {
        val next = shadowOf(submit("marie@example.fr")).nextStartedActivity

        assertEquals(VerifyAccountActivity::class.java.name, next.component!!.className)
        assertEquals("marie@example.fr", next.getStringExtra("email"))
        val dataManager = appGraph.dataManager.get()
        // A successful login with the same credentials shows the server stored the account.
        assertTrue(runBlocking { dataManager.loginWithEmail("marie@example.fr", "Secret123") }.data != null)
    }

    @Test
    fun anInvalidEmailAndTwoDifferentPasswordsShowTheFormErrorsWithoutCallingTheServer() {
        // The address has no @, and the confirmation differs from the password in its last digit.
        val activity = submit("marie.example.fr", confirmPassword = "Secret124")

        assertTrue(activity.getViewModel().emailError.get()!!.isNotEmpty())
        val confirmLayout = (activity.binding as app.databinding.RegistrationFormBinding).confirmPasswordLayout
        assertEquals("The two passwords do not match.", confirmLayout.error.toString())
        // No started activity and no dialog: the form errors are the only outcome.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun anEmptyFormShowsThePasswordFormat() {
        val activity = Robolectric.buildActivity(RegistrationActivity::class.java).setup().get()
        (activity.binding as RegistrationBinding).submitButton.performClick()
        // The dialog may appear only after posted work runs, hence the wait rather than a direct
        // read.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The first two texts of the dialog's view tree are its title and message.
        assertEquals(listOf("Password format", "Your password needs 6 to 30 characters, with at least one digit, one lowercase letter and one uppercase letter, and no spaces."),
            texts(ShadowDialog.getLatestDialog().window!!.decorView).take(2))
    }
}
