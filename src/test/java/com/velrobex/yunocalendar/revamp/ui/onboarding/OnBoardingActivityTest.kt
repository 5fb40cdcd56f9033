/*
 * Two Robolectric tests run the onboarding flow from a fresh-install state, made by clearing the
 * stored profile and resetting the installation record. The first test goes from the splash screen
 * past the sign-in links and Later to the terms and then the main screen. It checks that
 * onboarding is recorded as complete with a device id. The second test signs in by e-mail,
 * relaying each activity's result by hand with receiveResult, and checks that the account holds on
 * the main screen. The private waitFor idles the main looper between checks.
 */
package com.velrobex.yunocalendar.revamp.ui.onboarding

import android.os.Looper
import com.velrobex.yunocalendar.testing.appGraph
import android.view.View
import com.velrobex.yunocalendar.model.InstallationRecord
import com.velrobex.yunocalendar.revamp.ui.login.LoginActivity
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity
import com.velrobex.yunocalendar.revamp.ui.splash.SplashActivity
import com.velrobex.yunocalendar.testing.viewWithText
import com.velrobex.yunocalendar.testing.AppStart
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import app.databinding.LoginEmailBinding
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.revamp.ui.loginemail.LoginEmailActivity
import com.velrobex.yunocalendar.testing.BackendRule
import com.velrobex.yunocalendar.testing.ComposeScreen
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OnBoardingActivityTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun acceptingTheTermsOpensTheMainScreen() {
        AppStart.runInitializers()
        val graph = appGraph
        // A new install: no one signed in, a record not yet accepted, the locale not yet stored (the app's stores outlive a test).
        runBlocking {
            graph.dataManager.get().saveUserProfile(null); graph.installationRecordDataStore.get().updateData { InstallationRecord() }
            graph.localDataRepository.get().setDoneAutoStoreLocaleMigration(false)
        }
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Peeked rather than popped, so the next line can still take the splash's intent.
        waitFor { shadowOf(splash).peekNextStartedActivity() != null }
        val activity = Robolectric.buildActivity(OnBoardingActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        val binding = activity.binding!!
        // The subtitle shows once the view model's loading ends, so together the two conditions
        // mark the screen as ready.
        waitFor { !activity.viewModel.loading.get() && binding.subtitleText.visibility == View.VISIBLE }
        // "Sign in" and "Create an account" open the app's sign-in screen; "Later" goes on to the terms.
        fun click(text: String) = viewWithText(activity.window.decorView, text)!!.performClick()
        click("Sign in")
        // nextStartedActivity pops each intent, so every click's intent is checked on its own.
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        click("Create an account")
        assertTrue(shadowOf(activity).nextStartedActivity.getBooleanExtra("isRegistrationFromOnBoarding", false))
        click("Later")
        // The confirm button appears once Later has moved on to the terms.
        waitFor { binding.confirmButton.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, viewWithText(activity.window.decorView, "Terms of use")!!.visibility)
        binding.confirmButton.performClick()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }

        val mainIntent = shadowOf(activity).nextStartedActivity
        assertEquals(Main2Activity::class.java.name, mainIntent.component!!.className)
        val dataManager = graph.dataManager.get()
        // Accepting the terms must record onboarding as done and give the installation record a
        // non-blank device id.
        assertTrue(runBlocking { dataManager.isOnboardingCompleted() && !dataManager.getInstallationRecord()!!.deviceId.isBlank() })
        // The main screen opens once: it neither finishes nor starts itself again.
        val main = Robolectric.buildActivity(Main2Activity::class.java, mainIntent).setup().get()
        // Settling twice lets work started during the first pass run before the check.
        repeat(2) { ComposeScreen(main).settle() }
        assertEquals(listOf(false, null), listOf(main.isFinishing, shadowOf(main).nextStartedActivity))
    }

    @Test
    fun signingInFromTheOnboardingLastsOnTheMainScreen() {
        AppStart.runInitializers()
        val dataManager = appGraph.dataManager.get()
        // The account exists on the backend before the stored profile is cleared, so only the
        // sign-in is left to the screens.
        assertNotNull(runBlocking { dataManager.registerWithEmail("ines@example.fr", "Secret123") }.data)
        // A new install, where the account signs in from the onboarding's "Sign in" by e-mail.
        runBlocking { dataManager.saveUserProfile(null); appGraph.installationRecordDataStore.get().updateData { InstallationRecord() } }
        val activity = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        waitFor { !activity.viewModel.loading.get() && activity.binding!!.subtitleText.visibility == View.VISIBLE }
        viewWithText(activity.window.decorView, "Sign in")!!.performClick()
        val loginIntent = shadowOf(activity).nextStartedActivity
        val login = Robolectric.buildActivity(LoginActivity::class.java, loginIntent).setup().get()
        viewWithText(login.window.decorView, login.getString(R.string.binding_login_email))!!.performClick()
        val emailIntent = shadowOf(login).nextStartedActivity
        val email = Robolectric.buildActivity(LoginEmailActivity::class.java, emailIntent).setup().get()
        (email.binding as LoginEmailBinding).run { emailInputEditText.setText("ines@example.fr"); passwordInputEditText.setText("Secret123"); buttonLogin.performClick() }
        waitFor { email.isFinishing }
        // Results travel back up the chain, from the e-mail screen to login and then from login to
        // onboarding, each with its code and intent.
        shadowOf(login).receiveResult(emailIntent, shadowOf(email).resultCode, shadowOf(email).resultIntent)
        shadowOf(activity).receiveResult(loginIntent, shadowOf(login).resultCode, shadowOf(login).resultIntent)
        // With the sign-in result, the onboarding starts its next activity, which is taken below
        // as the main screen.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }

        // The main screen keeps the account, and so does the next start.
        val main = Robolectric.buildActivity(Main2Activity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // The stored profile reaches the data manager's state on another thread: an earlier test's account may show first.
        ComposeScreen(main).waitForText("ines@example.fr", 20)
        assertTrue(ComposeScreen(main).texts().toString(), "ines@example.fr" in ComposeScreen(main).texts())
        assertTrue(dataManager.isLoggedIn() && runBlocking { dataManager.isOnboardingCompleted() })
        // Signs out again so that later tests start with no stored account.
        runBlocking { dataManager.saveUserProfile(null) }
    }

    /** Runs the main looper while the view model's background checks finish. */
    private fun waitFor(condition: () -> Boolean) {
        // Checks up to 50 times, 100 ms apart, for about five seconds; once the condition holds,
        // the remaining tries do nothing.
        repeat(50) { if (!condition()) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() } }
        assertTrue(condition())
    }
}
