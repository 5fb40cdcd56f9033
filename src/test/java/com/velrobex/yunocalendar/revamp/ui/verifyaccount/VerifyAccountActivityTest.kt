/*
 * Tests the forgot-password flow end to end against the test backend. It registers a user, signs
 * out, and walks from the main screen's drawer through LoginActivity to LoginEmailActivity, each
 * built from the intent the previous one started. The forgot-password dialog is tried empty, which
 * must show the server's refusal, then with the registered address. A wrong PIN is refused on
 * VerifyAccountActivity, while the emailed PIN, read from the backend, finishes it with RESULT_OK.
 * The login screen, given that result, starts ChangePasswordActivity with the PIN, and the new
 * password must then work for login.
 */
package com.velrobex.yunocalendar.revamp.ui.verifyaccount

import android.app.Activity
import com.velrobex.yunocalendar.testing.waitFor
import com.velrobex.yunocalendar.testing.texts
import com.velrobex.yunocalendar.testing.appGraph
import com.velrobex.yunocalendar.testing.ComposeScreen
import com.velrobex.yunocalendar.testing.openDrawer
import com.velrobex.yunocalendar.testing.openMainScreen
import com.velrobex.yunocalendar.testing.tapShown
import com.velrobex.yunocalendar.revamp.ui.login.LoginActivity
import android.content.DialogInterface
import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.databinding.ChangePasswordBinding
import app.databinding.VerifyAccountBaseBinding
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.revamp.ui.changepassword.ChangePasswordActivity
import com.velrobex.yunocalendar.revamp.ui.loginemail.LoginEmailActivity
import com.velrobex.yunocalendar.testing.BackendRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Forgot password: the emailed PIN is checked on the verification screen before the new password is asked. */
@RunWith(RobolectricTestRunner::class)
class VerifyAccountActivityTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun aWrongPinIsRefusedAndTheEmailedPinGoesOnToTheNewPassword() {
        val dataManager = appGraph.dataManager.get()
        // Registering first gives the server an account that the later PIN request and reset apply
        // to.
        assertNotNull(runBlocking { dataManager.registerWithEmail("paul@example.fr", "Old12345") }.data)

        // The drawer's "Sign in", then e-mail: "Create an account" shows the options, whose "Forgot password?" asks for the address.
        runBlocking { dataManager.saveUserProfile(null) }
        // Opened after the profile is cleared, so the drawer offers signing in.
        val main = openMainScreen()
        openDrawer(main)
        ComposeScreen(main).click(main.getString(R.string.drawer_sign_in))
        // Robolectric only records started intents, so each next screen is built from the intent
        // the previous one queued.
        val signIn = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        tapShown(signIn, signIn.getString(R.string.binding_login_email))
        val login = Robolectric.buildActivity(LoginEmailActivity::class.java, shadowOf(signIn).nextStartedActivity).setup().get()
        tapShown(login, "Create an account")
        tapShown(login, "Forgot password?")
        // The latest shown dialog is the address prompt opened by the tap above.
        val askEmail = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Sign in with email", login.supportActionBar!!.title)
        assertEquals(listOf("Forgot password", "Enter your email address and we will send you a PIN to reset your password.", "Email address"),
            listOf(texts(askEmail.window!!.decorView)[0], texts(askEmail.window!!.decorView)[1], askEmail.findViewById<EditText>(R.id.edit_text)!!.hint.toString()))
        // Sent empty, the server's refusal shows and nothing opens.
        askEmail.findViewById<EditText>(R.id.edit_text)!!.setText("")
        askEmail.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        // Toast text and started activity are compared as one list, so a failure shows both.
        assertEquals(listOf("Missing field: email.", null), listOf(ShadowToast.getTextOfLatestToast(), shadowOf(login).nextStartedActivity))
        // Clears the toast so the later waitFor on a toast sees only a new one. Without this, the
        // old toast would satisfy it at once.
        ShadowToast.reset()

        // The registered address: the server emails a PIN.
        tapShown(login, "Forgot password?")
        // A new prompt; the earlier one is not reused.
        val askAgain = ShadowDialog.getLatestDialog() as AlertDialog
        askAgain.findViewById<EditText>(R.id.edit_text)!!.setText("paul@example.fr")
        askAgain.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Waits for an AlertDialog other than the prompt, the confirmation after the PIN is sent,
        // then presses its positive button.
        waitFor { ShadowDialog.getLatestDialog() !== askAgain && ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling runs the posted work that starts the verification screen.
        shadowOf(Looper.getMainLooper()).idle()
        val verifyIntent = shadowOf(login).nextStartedActivity
        assertEquals(VerifyAccountActivity::class.java.name, verifyIntent.component!!.className)

        val verify = Robolectric.buildActivity(VerifyAccountActivity::class.java, verifyIntent).setup().get()
        val form = verify.binding as VerifyAccountBaseBinding
        // The test backend keeps the last PIN it sent for each address; !! fails if none was sent.
        val pin = backend.server.lastPin("paul@example.fr")!!
        // The wrong PIN always differs from the real one: "222222" if the real one is "111111",
        // otherwise "111111".
        form.pinField.setText(if (pin == "111111") "222222" else "111111")
        form.button.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("The code is wrong.", ShadowToast.getTextOfLatestToast())
        // A refused PIN leaves the screen open for another try.
        assertFalse(verify.isFinishing)

        form.pinField.setText(pin)
        form.button.performClick()
        // Finishing is how the screen reports a correct PIN, so the test waits on it.
        waitFor { verify.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(verify).resultCode)

        // The login screen hands the checked PIN to the new-password screen.
        shadowOf(login).receiveResult(verifyIntent, shadowOf(verify).resultCode, shadowOf(verify).resultIntent)
        // receiveResult delivers the verification result to the login screen, which must then
        // start the new-password screen carrying the PIN.
        val next = shadowOf(login).nextStartedActivity
        assertEquals(ChangePasswordActivity::class.java.name, next.component!!.className)
        assertEquals(pin, next.getStringExtra("pin"))

        // The PIN checked there still resets the password.
        val reset = Robolectric.buildActivity(ChangePasswordActivity::class.java, next).setup().get()
        val passwordForm = reset.binding as ChangePasswordBinding
        passwordForm.newPasswordInput.setText("New12345")
        passwordForm.confirmPasswordInput.setText("New12345")
        passwordForm.submitButton.performClick()
        // The reset completes asynchronously; polling a login with the new password shows the
        // server applied it.
        waitFor { runBlocking { dataManager.loginWithEmail("paul@example.fr", "New12345") }.data != null }
        // The success dialog may appear after the server call returns, so the test waits for its
        // message before reading the texts.
        waitFor { ShadowDialog.getLatestDialog()?.let { "Your password has been reset." in texts(it.window!!.decorView) } == true }
        assertEquals(listOf("Password reset", "Your password has been reset."), texts(ShadowDialog.getLatestDialog().window!!.decorView).take(2))
        assertNotNull(runBlocking { dataManager.loginWithEmail("paul@example.fr", "New12345") }.data)
    }
}
