/*
 * Walks the sign-in chain from the main screen's drawer through the login and e-mail login
 * activities into the referral form. Each activity's result is returned by hand with receiveResult
 * to the activity that started it. Two accounts are registered on the test backend first, and the
 * second one signs in and reaches the form. There an unknown code is refused with a toast, and the
 * first account's code is accepted after a confirmation dialog. Signing back into the first
 * account then shows the second one in its referral list.
 */
package com.velrobex.yunocalendar.revamp.ui.obdator

import com.velrobex.yunocalendar.testing.tapShown
import android.app.Activity
import com.velrobex.yunocalendar.testing.waitFor
import com.velrobex.yunocalendar.testing.appGraph
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.databinding.ActivityObdaTorBinding
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.revamp.ui.login.LoginActivity
import com.velrobex.yunocalendar.revamp.ui.loginemail.LoginEmailActivity
import com.velrobex.yunocalendar.testing.BackendRule
import com.velrobex.yunocalendar.testing.ComposeScreen
import com.velrobex.yunocalendar.testing.openDrawer
import com.velrobex.yunocalendar.testing.openMainScreen
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The first sign-in after a registration asks for a friend's referral code. */
@RunWith(RobolectricTestRunner::class)
class ObdaTorActivityTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun afterRegisteringAFriendsReferralCodeIsApplied() {
        val dataManager = appGraph.dataManager.get()
        runBlocking { dataManager.registerWithEmail("anne@example.fr", "Secret123") }
        // Read between the two registrations, while the first account is the one signed in.
        val anneCode = dataManager.getReferral().code
        runBlocking { dataManager.registerWithEmail("bob@example.fr", "Secret123") }

        // The drawer's "Sign in", then email, sign up there: the registration hands back Bob's credentials.
        runBlocking { dataManager.saveUserProfile(null) }
        val main = openMainScreen()
        openDrawer(main)
        ComposeScreen(main).click(main.getString(R.string.drawer_sign_in))
        // nextStartedActivity pops the intent the drawer click started; building from it brings up
        // the login screen.
        val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        tapShown(login, login.getString(R.string.binding_login_email))
        val emailIntent = shadowOf(login).nextStartedActivity
        val emailLogin = Robolectric.buildActivity(LoginEmailActivity::class.java, emailIntent).setup().get()
        tapShown(emailLogin, "Create an account")
        tapShown(emailLogin, "Sign up")
        val registration = shadowOf(emailLogin).nextStartedActivity
        // The e-mail screen signs in with these extras and then finishes.
        shadowOf(emailLogin).receiveResult(registration, Activity.RESULT_OK,
            Intent().putExtra("email", "bob@example.fr").putExtra("password", "Secret123"))
        waitFor { emailLogin.isFinishing }
        // Given that result, the login screen starts the referral form instead of finishing.
        shadowOf(login).receiveResult(emailIntent, shadowOf(emailLogin).resultCode, shadowOf(emailLogin).resultIntent)
        val formIntent = shadowOf(login).nextStartedActivity
        assertEquals(ObdaTorActivity::class.java.name, formIntent.component!!.className)

        val form = Robolectric.buildActivity(ObdaTorActivity::class.java, formIntent).setup().get()
        val binding = form.viewDataBinding as ActivityObdaTorBinding
        // The form's referral data loads asynchronously and is awaited before the button is
        // pressed.
        waitFor { form.viewModel.referral != null }
        binding.referralCodeEditText.setText("ZZZZ2222")
        binding.doneButton.performClick()
        // The toast appears asynchronously, so its text is polled before the assertion.
        waitFor { ShadowToast.getTextOfLatestToast() == "This referral code does not exist." }
        assertEquals("This referral code does not exist.", ShadowToast.getTextOfLatestToast())
        // A refused code keeps the form open for another try.
        assertFalse(form.isFinishing)

        binding.referralCodeEditText.setText(anneCode)
        binding.doneButton.performClick()
        waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling runs the confirm click's queued work before the form is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(form.isFinishing)
        // The form's result code is relayed without data, and the login screen then finishes with
        // RESULT_OK.
        shadowOf(login).receiveResult(formIntent, shadowOf(form).resultCode, null)
        assertTrue(login.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)

        // Anne's referrals now list Bob.
        runBlocking { dataManager.loginWithEmail("anne@example.fr", "Secret123") }
        assertEquals(listOf("bob@example.fr"), dataManager.getReferral().userList)
    }
}
