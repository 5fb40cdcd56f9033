/*
 * Runs the login screen, which hands sign-in to LoginEmailActivity and routes what comes back.
 * Email sign-in and third-party sign-in both end on the same rule. A returned isFirstLogin of true
 * opens ObdaTorActivity under request 5574, and anything else finishes this screen with RESULT_OK
 * and isFirstLogin set to false. Third-party users arrive through onUserChanged, which runs the
 * backend login in the view model's scope. When started with isRegistrationFromOnBoarding, the
 * screen opens email sign-in at once, and a cancel from either child screen closes it.
 */
package com.velrobex.yunocalendar.revamp.ui.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import com.velrobex.auth.YunoUser
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.revamp.ui.loginemail.LoginEmailActivity
import com.velrobex.yunocalendar.revamp.ui.obdator.ObdaTorActivity
import com.velrobex.yunolibrary.ui.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.LoginBinding
import app.ui.handlers.ActionClickListener
import kotlinx.coroutines.launch
import app.util2.Logger2 as Logger
import account.sync.LoginView

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity<LoginBinding, LoginViewModel>(), LoginView {
    private lateinit var loginBinding: LoginBinding
    /**
     * Set only in onCreate from the intent extras. When false, a cancelled child screen leaves the
     * user on this screen instead of finishing it.
     */
    private var isFromOnBoarding = false
    private val viewModel: LoginViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.activity_login

    override fun createViewModel(): LoginViewModel = viewModel

    override fun getScreenName(): String = "LoginActivity"

    override fun showSignInPrompt() {
        overridePendingTransition(0, 0)
        val intent = Intent(this, LoginEmailActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        overridePendingTransition(0, 0)
        // Request code 5572 is the branch in onActivityResult that reads isFirstLogin from the
        // result.
        startActivityForResult(intent, 5572)
    }

    override fun onUserChanged(user: YunoUser?) {
        if (user != null) {
            Logger.log("updateUI: user is present")
            val viewModel = viewModel

            // A null or blank email is reported as an error and never sent to the backend. The
            // progress dialog is dismissed first so no spinner stays on screen.
            if (user.email.isNullOrBlank()) {
                viewModel.view?.dismissProgressDialog()
                viewModel.handleError(Throwable("Invalid email."))
            } else {
                viewModel.view?.showProgress()
                // The suspend login runs in viewModelScope, so it outlives a configuration change
                // but stops when the view model is cleared.
                viewModel.viewModelScope.launch {
                    viewModel.handleThirdPartyLogin(user)
                }
            }
        } else {
            Logger.log("updateUI: user is NULL")
        }
    }

    /**
     * Takes the same two routes as the RESULT_OK branch of request 5572, for logins confirmed by
     * the view model.
     */
    override fun handleConfirmation(isFirstLogin: Boolean) {
        if (!isFirstLogin) {
            val intent = Intent()
            intent.putExtra("isFirstLogin", isFirstLogin)
            setResult(RESULT_OK, intent)
            finishIfAlive()
        } else {
            Logger.log("navigateToObdaTorScreen")
            startActivityForResult(Intent(this, ObdaTorActivity::class.java), 5574)
        }
    }

    companion object {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            5572 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A missing data intent or a missing extra both count as false, so this screen
                    // finishes with a result.
                    val isFirstLogin = data?.getBooleanExtra("isFirstLogin", false) ?: false
                    if (isFirstLogin) {
                        Logger.log("navigateToObdaTorScreen")
                        startActivityForResult(Intent(this, ObdaTorActivity::class.java), 5574)
                    } else {
                        val intent = Intent()
                        intent.putExtra("isFirstLogin", isFirstLogin)
                        setResult(RESULT_OK, intent)
                        finishIfAlive()
                    }

                } else if (resultCode == Activity.RESULT_CANCELED) {
                    // Outside onboarding the cancel is ignored and this screen stays open.
                    if (isFromOnBoarding) {
                        finishIfAlive()
                    }
                }
            }
            5574 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val intent = Intent()
                    // Once the ObdaTor screen completes, the caller always receives isFirstLogin
                    // false, because that step has now been done.
                    intent.putExtra("isFirstLogin", false)
                    setResult(RESULT_OK, intent)
                    finishIfAlive()
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    if (isFromOnBoarding) {
                        finishIfAlive()
                    }
                }
            }
            5570 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Both extras are unwrapped with !!, so an OK result must carry email and
                    // password or this line throws.
                    val email = data!!.getStringExtra("email")!!
                    val password = data.getStringExtra("password")!!
                    viewModel.view?.showProgress()
                    viewModel.viewModelScope.launch {
                        viewModel.updateRemoteDataToLocalAfterRegistration(email, password)
                    }

                }
            }

            else -> super.onActivityResult(requestCode, resultCode, data)
        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loginBinding = binding as LoginBinding
        // The view model calls back through view?.. Until this assignment those calls do nothing.
        viewModel.view = this
        setSupportActionBar(loginBinding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        val extras = intent.extras
        if (extras != null) {
            isFromOnBoarding = extras.getBoolean("isRegistrationFromOnBoarding", false)
        }
        supportActionBar!!.setTitle(R.string.login_screen_title)
        if (!isFromOnBoarding) {
            BaseActivity.logScreen(this, "Login Screen")
        } else {
            // The flag is passed on so the email screen also skips its own content and goes
            // straight to registration.
            val intent = Intent(this, LoginEmailActivity::class.java)
            intent.putExtra("isRegistrationFromOnBoarding", true)
            startActivityForResult(intent, 5572)
        }
        findViewById<View>(R.id.button_login)!!.setOnClickListener(ActionClickListener(3, this))
    }

    override fun setupObservers() {}

    override fun initViews() {
    }

}
