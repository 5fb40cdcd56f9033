package com.velrobex.yunocalendar.revamp.ui.verifyaccount

import android.app.Activity
import com.velrobex.yunocalendar.testing.waitFor
import com.velrobex.yunocalendar.testing.texts
import com.velrobex.yunocalendar.testing.appGraph
import android.content.DialogInterface
import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.databinding.ChangePasswordBinding
import app.databinding.LoginEmailBinding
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
        assertNotNull(runBlocking { dataManager.registerWithEmail("paul@example.fr", "Old12345") }.data)

        // The email sign-in's "forgot password": the address goes to the server, which emails a PIN.
        val login = Robolectric.buildActivity(LoginEmailActivity::class.java).setup().get()
        (login.binding as LoginEmailBinding).textViewForgotPassword.performClick()
        val askEmail = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Sign in with email", login.supportActionBar!!.title)
        assertEquals(listOf("Forgot password", "Enter your email address and we will send you a PIN to reset your password.", "Email address"),
            listOf(texts(askEmail.window!!.decorView)[0], texts(askEmail.window!!.decorView)[1], askEmail.findViewById<EditText>(R.id.edit_text)!!.hint.toString()))
        askEmail.findViewById<EditText>(R.id.edit_text)!!.setText("paul@example.fr")
        askEmail.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { ShadowDialog.getLatestDialog() !== askEmail && ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val verifyIntent = shadowOf(login).nextStartedActivity
        assertEquals(VerifyAccountActivity::class.java.name, verifyIntent.component!!.className)

        val verify = Robolectric.buildActivity(VerifyAccountActivity::class.java, verifyIntent).setup().get()
        val form = verify.binding as VerifyAccountBaseBinding
        val pin = backend.server.lastPin("paul@example.fr")!!
        form.pinField.setText(if (pin == "111111") "222222" else "111111")
        form.button.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("The code is wrong.", ShadowToast.getTextOfLatestToast())
        assertFalse(verify.isFinishing)

        form.pinField.setText(pin)
        form.button.performClick()
        waitFor { verify.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(verify).resultCode)

        // The login screen hands the checked PIN to the new-password screen.
        shadowOf(login).receiveResult(verifyIntent, shadowOf(verify).resultCode, shadowOf(verify).resultIntent)
        val next = shadowOf(login).nextStartedActivity
        assertEquals(ChangePasswordActivity::class.java.name, next.component!!.className)
        assertEquals(pin, next.getStringExtra("pin"))

        // The PIN checked there still resets the password.
        val reset = Robolectric.buildActivity(ChangePasswordActivity::class.java, next).setup().get()
        val passwordForm = reset.binding as ChangePasswordBinding
        passwordForm.newPasswordInput.setText("New12345")
        passwordForm.confirmPasswordInput.setText("New12345")
        passwordForm.submitButton.performClick()
        waitFor { runBlocking { dataManager.loginWithEmail("paul@example.fr", "New12345") }.data != null }
        waitFor { ShadowDialog.getLatestDialog()?.let { "Your password has been reset." in texts(it.window!!.decorView) } == true }
        assertEquals(listOf("Password reset", "Your password has been reset."), texts(ShadowDialog.getLatestDialog().window!!.decorView).take(2))
        assertNotNull(runBlocking { dataManager.loginWithEmail("paul@example.fr", "New12345") }.data)
    }
}
