/*
 * Registers an account by posting JSON straight to the backend's register endpoint, then signs in
 * on the email login screen. A wrong password must show an error toast and keep the screen open.
 * The right one must finish the screen with RESULT_OK and leave the data manager signed in with
 * that email.
 */
package com.velrobex.yunocalendar.revamp.ui.loginemail

import android.app.Activity
import com.velrobex.yunocalendar.testing.waitFor
import com.velrobex.yunocalendar.testing.appGraph
import app.databinding.LoginEmailBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import com.velrobex.yunocalendar.testing.BackendRule
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class LoginEmailActivityTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun anExistingAccountSignsInWithEmailAndPassword() {
        // Registration bypasses the app, so only the login screen's own code is under test.
        val register = URL("${backend.server.baseUrl}/api/france-general-be/register").openConnection() as HttpURLConnection
        register.requestMethod = "POST"
        register.doOutput = true
        register.setRequestProperty("Content-Type", "application/json")
        register.outputStream.use { it.write("""{"name":"Marie","email":"marie@example.fr","password":"secret123"}""".toByteArray()) }
        assertEquals(200, register.responseCode)

        val activity = Robolectric.buildActivity(LoginEmailActivity::class.java).setup().get()
        val binding = activity.binding as LoginEmailBinding
        val dataManager = appGraph.dataManager.get()
        // The spaces around the address check that the screen trims it: the stored profile email
        // asserted below has none, and this field is not retyped before the second attempt.
        binding.emailInputEditText.setText(" marie@example.fr ")
        binding.passwordInputEditText.setText("wrong123")
        binding.buttonLogin.performClick()
        // The toast is shown asynchronously after the server rejects the password, so the test
        // waits for it before reading its text.
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("The email or the password is wrong.", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)

        binding.passwordInputEditText.setText("secret123")
        binding.buttonLogin.performClick()
        // Success is observed through the activity finishing, which the checks below then confirm
        // in the stored session and result code.
        waitFor { activity.isFinishing }

        assertTrue(dataManager.isLoggedIn())
        assertEquals("marie@example.fr", dataManager.getUserProfile()!!.email)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
