/*
 * Robolectric tests that drive the account page of the main activity against the server held by
 * BackendRule: sign-out, password reset by mailed PIN, and account deletion by mailed PIN. Each
 * test first registers a fresh address through the data manager and then opens the main screen
 * already signed in, using openMainScreenSignedInAs. Steps run as Compose clicks and dialog button
 * presses. enterMailedPin can only run once a PIN prompt is about to show. It reads the PIN the
 * server holds for that address.
 */
package com.velrobex.yunocalendar.revamp.ui.account

import android.os.Looper
import com.velrobex.yunocalendar.testing.appGraph
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity
import com.velrobex.yunocalendar.testing.ComposeScreen
import com.velrobex.yunocalendar.testing.waitFor
import com.velrobex.yunocalendar.testing.openMainScreen
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.widget.EditText
import com.velrobex.yunocalendar.testing.allViews
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import com.velrobex.yunocalendar.testing.BackendRule
import org.junit.runner.RunWith
import androidx.appcompat.app.AlertDialog
import app.databinding.ChangePasswordBinding
import com.velrobex.yunocalendar.revamp.ui.changepassword.ChangePasswordActivity
import com.velrobex.yunocalendar.testing.texts
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The qualifiers fix a 411dp by 891dp screen at xxhdpi density, so lookups by text always see the
 * same phone layout.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AccountScreenTest {
    /**
     * The rule's server answers the data manager's calls, and its lastPin gives the PIN mailed to
     * an address.
     */
    @get:Rule
    val backend = BackendRule()

    @Test
    fun theAccountScreenShowsTheSignedInUserEditsItAndSignsOut() {
        val dataManager = appGraph.dataManager.get()
        // Each test registers its own address (lea, noe, zoe), so no test signs in to an account
        // made by another.
        val (main, screen) = openMainScreenSignedInAs("lea@example.fr")
        // Signed in by e-mail, the drawer shows the account and its entry instead of "Sign in".
        assertTrue(screen.texts().toString(), screen.texts().contains("lea@example.fr") && !screen.texts().contains(main.getString(R.string.drawer_sign_in)))
        screen.click(main.getString(R.string.account_screen_title))
        // The route string "account" is how the account destination is recognised in the nav
        // graph.
        assertEquals("account", main.viewModel2.screenNavigator.navController!!.currentDestination!!.route)
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf("lea@example.fr", "Change password")))

        // The name is typed in; the date of birth is picked.
        screen.click("Add your name")
        // The name prompt is the latest dialog. The cast fails if the click opened some other kind
        // of dialog.
        val nameDialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // single() also checks that the prompt holds exactly one text field.
        allViews(nameDialog.window!!.decorView).filterIsInstance<EditText>().single().setText("Léa")
        nameDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Saving is asynchronous, so the test waits for the name to show before it opens the next
        // dialog.
        screen.waitForText("Léa", 20)
        screen.click("Add your date of birth")
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog months count from zero, so 4 is May, which the page shows as "17 May
        // 1990".
        picker.updateDate(1990, 4, 17)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        screen.waitForText("17 May 1990", 20)
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf("Léa", "17 May 1990")))

        // The deletion request's screen and confirmation have their texts.
        screen.click(main.getString(R.string.common_more))
        // This opens the deletion request screen. The second click presses its button of the same
        // text, which brings up the confirmation.
        screen.click("Request account deletion")
        screen.click("Request account deletion")
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf("Delete account", "Delete your account and all its data?", "Cancel")))
        screen.click("Cancel")

        screen.click(main.getString(R.string.common_logout))
        // Sign-out finishes asynchronously. The loop idles the main looper every 20 ms until
        // isLoggedIn turns false or 10 seconds pass, and the next line turns a timeout into a
        // failure.
        val deadline = System.currentTimeMillis() + 10_000
        while (dataManager.isLoggedIn() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertFalse(dataManager.isLoggedIn())
        // The page goes once the navigation queued by the sign-out has run.
        waitFor { screen.settle(); "Change password" !in screen.texts() }
        // Signed out, the page is left for the home tab, no other screen opens, and the drawer offers "Sign in" again.
        assertNotEquals("account", main.viewModel2.screenNavigator.navController!!.currentDestination!!.route)
        // Three checks are compared as one list: no activity started, the activity not finishing,
        // and the home tab's "Quick access" shown. A mismatch prints all three.
        assertEquals(listOf(null, false, true), listOf(shadowOf(main).nextStartedActivity, main.isFinishing, "Quick access" in screen.texts()))
        assertTrue(screen.texts().toString(), !screen.texts().contains("lea@example.fr") && screen.texts().contains(main.getString(R.string.drawer_sign_in)))
        // Signed out, the same account signs in again.
        assertNotNull(runBlocking { dataManager.loginWithEmail("lea@example.fr", "Secret123") }.data)
    }

    @Test
    fun theAccountsResetPasswordAsksForThePinThenTheNewPasswordThatSignsIn() {
        val dataManager = appGraph.dataManager.get()
        val (main, screen) = openMainScreenSignedInAs("noe@example.fr")
        screen.click(main.getString(R.string.account_screen_title))
        // Pressing the reset label makes the server mail a PIN, which the "Reset email sent."
        // notice confirms.
        screen.click(main.getString(R.string.account_screen_reset_password_label))
        screen.waitForText("Reset email sent.", 20)
        // Dismissing the notice lets the PIN prompt show, which enterMailedPin waits for.
        screen.click("OK")
        // The returned field's hint proves the prompt asks for the PIN.
        assertEquals(main.getString(R.string.enter_pin), enterMailedPin("noe@example.fr").hint)
        // Idling runs the PIN confirmation's work, so the next screen has been started before
        // nextStartedActivity is read.
        shadowOf(Looper.getMainLooper()).idle()

        // The PIN opens the new-password screen, whose password then signs in.
        val next = shadowOf(main).nextStartedActivity
        assertEquals(ChangePasswordActivity::class.java.name, next.component!!.className)
        // Building from the captured intent gives the new-password screen whatever extras the PIN
        // step put in it.
        val reset = Robolectric.buildActivity(ChangePasswordActivity::class.java, next).setup().get()
        val form = reset.binding as ChangePasswordBinding
        form.newPasswordInput.setText("New12345")
        form.confirmPasswordInput.setText("New12345")
        form.submitButton.performClick()
        // The safe call treats "no dialog yet" as not done, and the loop waits for the success
        // text.
        waitFor { ShadowDialog.getLatestDialog()?.let { "Your password has been reset." in texts(it.window!!.decorView) } == true }
        assertNotNull(runBlocking { dataManager.loginWithEmail("noe@example.fr", "New12345") }.data)
        runBlocking { dataManager.saveUserProfile(null) }
    }

    @Test
    fun theAccountsDeletionRequestDeletesTheAccountWithTheMailedPinAndGoesHome() {
        val dataManager = appGraph.dataManager.get()
        val (main, screen) = openMainScreenSignedInAs("zoe@example.fr")
        screen.click(main.getString(R.string.account_screen_title))
        screen.click(main.getString(R.string.common_more))
        screen.click("Request account deletion")
        screen.click("Request account deletion")
        // The first OK confirms the deletion. The OK after "Deletion email sent." dismisses that
        // notice.
        screen.click("OK")
        screen.waitForText("Deletion email sent.", 20)
        screen.click("OK")
        enterMailedPin("zoe@example.fr")
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        screen.settle()

        // The account is gone; the message shows once, on the home tab, signed out, and no other screen opens.
        assertEquals(listOf("Your account deletion request has been sent.", 1), listOf(ShadowToast.getTextOfLatestToast(), ShadowToast.shownToastCount()))
        assertEquals(listOf(null, false, false), listOf(shadowOf(main).nextStartedActivity, main.isFinishing, dataManager.isLoggedIn()))
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf("Quick access", main.getString(R.string.drawer_sign_in))))
        // Logging in with the old password now returns null data, showing that the account is
        // gone.
        assertEquals(null, runBlocking { dataManager.loginWithEmail("zoe@example.fr", "Secret123") }.data)
    }

    /** Types the PIN that the server mailed to [email] into the PIN prompt once it shows, confirms it, and returns the prompt's field. */
    private fun enterMailedPin(email: String): EditText {
        // The notice dialogs come first, so the loop waits until the latest dialog is an
        // AlertDialog that is showing.
        waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val prompt = ShadowDialog.getLatestDialog() as AlertDialog
        val field = allViews(prompt.window!!.decorView).filterIsInstance<EditText>().single()
        // The server's latest PIN for this address is typed in, so a reset or deletion made
        // earlier in the same test is not confused with this one.
        field.setText(backend.server.lastPin(email))
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        return field
    }

    /** The main screen of a later start, with a new account of [email] (password "Secret123") signed in by e-mail. */
    private fun openMainScreenSignedInAs(email: String): Pair<Main2Activity, ComposeScreen> {
        // Registration runs before the main screen opens, so the screen starts signed in. A
        // registration that returns no data stops the test here.
        assertNotNull(runBlocking { appGraph.dataManager.get().registerWithEmail(email, "Secret123") }.data)
        val main = openMainScreen()
        return main to ComposeScreen(main)
    }
}
