/*
 * Runs the onboarding screen. onCreate copies the notification extras (title, body, image and
 * website) from the launching intent into OnBoardingViewModel, then launches a coroutine that
 * picks the first layout using the view model's companion checks. The button handlers clear a view
 * model flag before launching its coroutine, so a repeated tap does nothing. The login and
 * referral screens report back through onActivityResult, keyed by the companion request codes.
 * openMainActivity hands off to onEvent, which starts Main2Activity and finishes this activity.
 */
package com.velrobex.yunocalendar.revamp.ui.onboarding

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import base.BaseIapActivity2
import app.databinding.OnBoardingBinding
import com.velrobex.auth.YunoUser
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.activity.FullScreenImageActivity
import com.velrobex.yunocalendar.eventbus.FinishActivityEvent
import com.velrobex.yunocalendar.revamp.ui.login.LoginActivity
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity
import com.velrobex.yunocalendar.revamp.ui.obdator.ObdaTorActivity
import com.velrobex.yunolibrary.ui.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.util2.Logger2
import onboardingnav.OnBoardingView
import org.greenrobot.eventbus.Subscribe
import account.ShareUtils
import onboarding.coroutines.calendarDateVersionOkCoroutine
import onboarding.coroutines.acceptTnCCoroutine

@AndroidEntryPoint
class OnBoardingActivity : BaseIapActivity2<OnBoardingBinding, OnBoardingViewModel>(),
    OnBoardingView {
    /**
     * The JvmName gives Java callers getOnBoardingViewModel; createViewModel returns this same
     * lazily created instance, so the base class and this activity share one view model.
     */
    @get:JvmName("getOnBoardingViewModel")
    val viewModel: OnBoardingViewModel by viewModels()
    override fun getScreenName(): String =
        "OnBoardingActivity"
    override fun getLayoutId(): Int =
        R.layout.activity_on_boarding

    override fun initViews() {}
    override fun createViewModel(): OnBoardingViewModel = viewModel
    override fun setupObservers() {}

    /** Shows the error; its button runs [retry]. */
    override fun showErrorWithRetry(throwable: Throwable?, retry: (() -> Unit)?) {
        // The listener's two arguments are ignored; when retry is null, the button only dismisses
        // the error and runs nothing.
        handleErrorWithListener(throwable) { _, _ -> retry?.invoke() }
    }

    /** The data check is done: go on as the view model decides. */
    override fun onCalendarDataVersionChecked() {
        viewModel.viewModelScope.launch { viewModel.calendarDateVersionOkCoroutine() }
    }
    override fun openMainActivity() {
        // Calls onEvent directly with this class's own name, so the name check there passes and
        // Main2Activity starts without going through the event bus.
        onEvent(FinishActivityEvent(OnBoardingActivity::class.java.name))
    }

    override fun openRegistration() {
        val registrationIntent = Intent(this, LoginActivity::class.java)
        registrationIntent.putExtra("isRegistrationFromOnBoarding", true)
        startActivityForResult(registrationIntent, REQUEST_CODE_LOGIN)
    }

    override fun openTermsOfUse() {
        ShareUtils.showTermsOfUse(this)
    }

    override fun openPrivacyPolicy() {
        ShareUtils.showPrivacyPolicy(this)
    }

    override fun openLogin() {
        startActivityForResult(
            Intent(this, LoginActivity::class.java),
            REQUEST_CODE_LOGIN
        )
    }

    /**
     * Acts only while the register layout shows, and hides it before launching, so a second tap
     * cannot launch showOfflineState twice; showOfflineState then switches to the continue state.
     */
    override fun onRegisterClicked() {
        if (viewModel.isRegisterVisible.get()) {
            viewModel.isRegisterVisible.set(false)
            viewModel.viewModelScope.launch {
                OnBoardingViewModel.showOfflineState(viewModel)
            }
        }
    }

    override fun openFullScreenImage(imageUrl: String) {
        if (!TextUtils.isEmpty(imageUrl)) {
            val imageIntent = Intent(this, FullScreenImageActivity::class.java)
            imageIntent.putExtra("imageUrl", imageUrl)
            startActivity(imageIntent)
        }
    }

    override fun openWebsite(webUrl: String) {
        if (!TextUtils.isEmpty(webUrl)) {
            var processedUrl = webUrl
            if (!processedUrl.startsWith("http://") && !processedUrl.startsWith("https://")) {
                processedUrl = "http://$webUrl"
            }
            val webIntent =
                Intent(Intent.ACTION_VIEW, Uri.parse(processedUrl))
            startActivity(webIntent)
        } else {
            // An empty URL opens nothing and only shows the generic error.
            showError(R.string.error_occurred)
        }
    }

    override fun onContinueClicked() {
        // Clearing isContinueRequested before launching makes repeated taps no-ops until something
        // sets the flag true again, as showOfflineState does.
        if (viewModel.isContinueRequested.get()) {
            viewModel.isContinueRequested.set(false)
            viewModel.viewModelScope.launch {
                viewModel.acceptTnCCoroutine()
            }
        }
    }

    override fun onUserChanged(user: YunoUser?) {}
    /**
     * Results for codes other than the three in the companion go to the superclass. For the login
     * and database codes, any result other than RESULT_OK is ignored and the screen stays as it
     * is.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CODE_LOGIN -> if (resultCode == Activity.RESULT_OK) {
                val isFirstLogin =
                    data?.getBooleanExtra("isFirstLogin", false) ?: false
                if (isFirstLogin) {
                    // Navigate to referral screen first.
                    navigateToObdaTorScreen()
                } else {
                    openMainActivity()
                }
            }

            // Runs for any result code, including a cancel, so leaving the referral screen always
            // leads on to the main screen.
            REQUEST_CODE_REFERRAL -> openMainActivity()
            REQUEST_CODE_DATABASE -> if (resultCode == Activity.RESULT_OK) {
                val isLoginThirdParty =
                    data?.getBooleanExtra("isLoginThirdParty", false) ?: false
                if (isLoginThirdParty) {
                    val isFirstLogin =
                        data?.getBooleanExtra("isFirstLogin", false) ?: false
                    if (isFirstLogin) {
                        // Navigate to referral screen first.
                        navigateToObdaTorScreen()
                    } else {
                        openMainActivity()
                    }
                } else {
                    // Email and password login.
                    val email = data?.getStringExtra("email") ?: ""
                    val password = data?.getStringExtra("password") ?: ""
                    viewModel.view?.showProgress()
                    viewModel.viewModelScope.launch {
                        viewModel.dataManager.loginWithEmail(email, password)
                        // Runs only after loginWithEmail returns, which resets the layouts to the
                        // continue state.
                        OnBoardingViewModel.showOfflineState(viewModel)
                    }
                }
            }

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Its result comes back as REQUEST_CODE_REFERRAL, which always opens the main screen.
     */
    override fun navigateToObdaTorScreen() {
        Logger2.log("navigateToObdaTorScreen")
        startActivityForResult(
            Intent(this, ObdaTorActivity::class.java),
            REQUEST_CODE_REFERRAL
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before the coroutine below, so calls through viewModel.view, such as showProgress in
        // onActivityResult, reach this activity.
        viewModel.view = this
        /* Set the title, body, image and website from the intent into the view model. */
        val bundle = intent.extras
        if (bundle != null) {
            val title =
                bundle.getString("title") ?: ""
            val body =
                bundle.getString("body") ?: ""
            val imageUrl =
                bundle.getString("imageUrl") ?: ""
            val websiteUrl =
                bundle.getString("websiteUrl")
                    ?: ""
            // The other extras are applied only when the title is non-empty. For example, with an
            // empty title and an image URL present, hasImage keeps its default false.
            if (!TextUtils.isEmpty(title)) {
                viewModel.title.set(title)
                viewModel.body.set(body)
                if (!TextUtils.isEmpty(imageUrl)) {
                    viewModel.imageUrl.set(imageUrl)
                    viewModel.hasImage.set(true)
                } else {
                    viewModel.hasImage.set(false)
                }
                if (!TextUtils.isEmpty(websiteUrl)) {
                    viewModel.websiteUrl.set(websiteUrl)
                    viewModel.hasWebsite.set(true)
                } else {
                    viewModel.hasWebsite.set(false)
                }
            }
            // These extras are removed whether or not the title was used, so later reads of these
            // keys from this intent, as in onEvent, find them missing.
            intent.removeExtra("title")
            intent.removeExtra("body")
            intent.removeExtra("imageUrl")
            intent.removeExtra("websiteUrl")
        }
        BaseActivity.logScreen(this, "On Boarding Screen")
        // The order matters. With no pending changes, the register layout wins. Otherwise a title
        // set above shows progress. Only when neither applies does showOfflineState show the
        // continue state. hasTitle relies on the extras having been copied first.
        viewModel.viewModelScope.launch {
            if (OnBoardingViewModel.checkAccountExists(viewModel)) return@launch
            if (OnBoardingViewModel.hasTitle(viewModel)) return@launch
            OnBoardingViewModel.showOfflineState(viewModel)
        }
    }

    /**
     * Reached both from the event bus and directly from openMainActivity.
     */
    @Subscribe
    fun onEvent(event: FinishActivityEvent) {
        // A null activityName gives false. The name match ignores case.
        if (event.activityName?.equals(
                OnBoardingActivity::class.java.name,
                ignoreCase = true
            ) == true
        ) {
            // A second event arriving after finish() has been called starts nothing.
            if (this.isFinishing) {
                return
            }
            /* Start the [Main2Activity] after receiving this event. */
            val mainIntent = Intent(currentActivity, Main2Activity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
            // Extras removed in onCreate are no longer in this bundle, so their values fall back
            // to empty strings and are forwarded as such.
            val bundle = intent.extras
            if (bundle != null) {
                // Add the extras if they exist.
                val title =
                    bundle.getString("title") ?: ""
                val body =
                    bundle.getString("body") ?: ""
                val imageUrl =
                    bundle.getString("imageUrl")
                        ?: ""
                val websiteUrl =
                    bundle.getString("websiteUrl")
                        ?: ""
                mainIntent.putExtra("title", title)
                mainIntent.putExtra("body", body)
                mainIntent.putExtra("imageUrl", imageUrl)
                mainIntent.putExtra(
                    "websiteUrl",
                    websiteUrl
                )
            }
            // Set on every start of Main2Activity from here, with or without the notification
            // extras.
            mainIntent.putExtra("isFromSplashScreen", true)
            startActivity(mainIntent)
            finish()
        }
    }

    /**
     * The three codes are distinct, so each result in onActivityResult reaches exactly one branch.
     */
    companion object {
        /**
         * Used to match the request code whose result carries the login details.
         */
        const val REQUEST_CODE_DATABASE = 5570

        /**
         * Used to match request code when [LoginActivity] finishes.
         */
        const val REQUEST_CODE_LOGIN = 5571

        /**
         * Used to match request code when [ObdaTorActivity] finishes.
         */
        const val REQUEST_CODE_REFERRAL = 5574
    }
}
