/*
 * Runs the email sign-in screen, driven by its view model through the LoginEmailView callbacks.
 * Those callbacks open verification, registration or password change for a result.
 * onActivityResult feeds each result back into view model login calls or input fields. A completed
 * login finishes the screen with RESULT_OK and an isFirstLogin extra, which LoginActivity reads
 * under request 5572. When started with isRegistrationFromOnBoarding, the screen opens
 * registration at once and forwards a cancel from it. Back presses first step out of the
 * credentials state held in the view model and only then close the screen.
 */
package com.velrobex.yunocalendar.revamp.ui.loginemail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.activity.viewModels
import com.velrobex.auth.YunoUser
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.revamp.ui.changepassword.ChangePasswordActivity
import com.velrobex.yunocalendar.revamp.ui.registration.RegistrationActivity
import com.velrobex.yunocalendar.revamp.ui.verifyaccount.VerifyAccountActivity
import com.velrobex.yunolibrary.ui.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.LoginEmailBinding
import dialogs.ResetPasswordClickListener
import app.login.LoginEmailView

@AndroidEntryPoint
class LoginEmailActivity : Hilt_LoginEmailActivity<LoginEmailBinding, LoginEmailViewModel>(), LoginEmailView {
    private lateinit var loginEmailBinding: LoginEmailBinding

    /**
     * Read in onCreate. It decides whether a cancelled registration also cancels this screen.
     */
    private var isFromOnBoarding = false
    private val viewModel: LoginEmailViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.activity_login_email

    override fun createViewModel(): LoginEmailViewModel = viewModel

    /**
     * Ignored here, because third-party users are handled by the registration result and by
     * LoginActivity.
     */
    override fun onUserChanged(user: YunoUser?) {
        // do nothing here
    }

    override fun openVerifyAccount(emailAddress: String) {
        val intent = Intent(this, VerifyAccountActivity::class.java)
        intent.putExtra("email", emailAddress)
        intent.putExtra("isResetPassword", false)
        // Request 5583 returns to onActivityResult, which logs in with the PIN held in the view
        // model.
        startActivityForResult(intent, 5583)
    }

    override fun openChangePassword(email: String, pin: String) {
        ChangePasswordActivity.start(this, email, pin)
    }

    override fun openRegistration() {
        val intent = Intent(this, RegistrationActivity::class.java)
        startActivityForResult(intent, 5570)
    }

    override fun closeWithoutResult() {
        // No result is set here, so the caller sees RESULT_CANCELED unless a result was set
        // beforehand. The zero transitions suppress the exit animation.
        this.finishIfAlive()
        this.overridePendingTransition(0, 0)
    }

    override fun finishWithFirstLogin(isFirstLogin: Boolean) {
        val intent = Intent()
        // The key must match the one LoginActivity reads for request 5572.
        intent.putExtra("isFirstLogin", isFirstLogin)
        setResult(RESULT_OK, intent)
        this.finishIfAlive()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            5570 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A registration result with RESULT_OK must carry data, or the !! throws. A
                    // third-party registration finishes through the view model. Otherwise the
                    // returned email and password are used to log in.
                    val isLoginThirdParty = data!!.getBooleanExtra("isLoginThirdParty", false)
                    if (isLoginThirdParty) {
                        val isFirstLogin = data.getBooleanExtra("isFirstLogin", false)
                        viewModel.loginThirdParty(isFirstLogin)
                    } else {
                        val email = data.getStringExtra("email")
                        val pin = data.getStringExtra("password")
                        viewModel.login(email, pin, true)
                    }
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    if (isFromOnBoarding) {
                        // The cancel is set explicitly before closing, so LoginActivity's cancel
                        // branch closes it too during onboarding.
                        setResult(RESULT_CANCELED)
                        closeWithoutResult()
                    }
                }
            }
            5583 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val email = data!!.getStringExtra("email")
                    data.getStringExtra("pin")
                    // The email comes from the result, but the PIN comes from the view model's pin
                    // field.
                    viewModel.login(email, viewModel.pin.get(), false)
                }
            }
            5581 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val email = data!!.getStringExtra("email")
                    val pin = data.getStringExtra("pin")
                    // The returned email and PIN are passed on to ChangePasswordActivity.
                    viewModel.view?.openChangePassword(email, pin)
                }
            }
            5573 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val email = data!!.getStringExtra("email")
                    // Prefills the email field with the address returned by the child screen.
                    viewModel.emailInput.set(email)
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }


    override fun onBackPressed() {
        // If credentials are showing and an email is pending, back finishes the login with the
        // stored isFirstLogin flag. If no email is pending, back only hides the credentials. In
        // every other case it closes the screen without a result.
        if (viewModel.isShowingCredentials.get()) {
            if (viewModel.hasPendingEmail) {
                viewModel.loginThirdParty(viewModel.isFirstLogin)
            } else {
                viewModel.isShowingCredentials.set(false)
            }
        } else {
            viewModel.view?.closeWithoutResult()
        }
    }

    override fun getScreenName(): String = "LoginEmailActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loginEmailBinding = binding as LoginEmailBinding
        viewModel.view = this
        setSupportActionBar(loginEmailBinding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        val extras = intent.extras
        if (extras != null) {
            isFromOnBoarding = extras.getBoolean("isRegistrationFromOnBoarding", false)
        }
        supportActionBar!!.setTitle(R.string.login_email_screen_title)
        // only reads the lazily created view model
        viewModel
        if (!isFromOnBoarding) {
            BaseActivity.logScreen(this, "Login Email Screen")
        } else {
            // Registration receives a different extra key, isInitiatedFromOnBoarding, from the one
            // this screen reads.
            val intent = Intent(this, RegistrationActivity::class.java)
            intent.putExtra("isInitiatedFromOnBoarding", true)
            startActivityForResult(intent, 5570)
        }
    }

    override fun showResetPasswordDialog(email: String) {
        val dialogView = View.inflate(this, R.layout.dialog_input, null)
        val editText = dialogView.findViewById<EditText>(R.id.edit_text)!!
        // Shows an email keyboard and prefills the field with the current address.
        editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        editText.setHint(R.string.login_email_reset_password_email_alert_dialog_hint)
        editText.setText(email)
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.login_email_reset_password_email_alert_dialog_title)
        builder.setMessage(R.string.login_email_reset_password_email_alert_dialog_description)
        builder.setView(dialogView)
        builder.setCancelable(true)
        // The listener gets the edit text and this view, so it reads the address the user typed
        // when the button is pressed.
        builder.setPositiveButton(R.string.login_email_reset_password_email_alert_dialog_button_text, ResetPasswordClickListener(editText, 1, this))
        builder.setNegativeButton(android.R.string.cancel, null)
        val dialog = builder.create()
        // Keeps the soft keyboard open as soon as the dialog appears.
        dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        dialog.show()
        // Places the cursor after the prefilled address, so typing continues at its end.
        editText.setSelection(editText.text.length)
    }

    override fun openVerifyAccountForReset(email: String) {
        VerifyAccountActivity.start(this, email)
    }


    override fun initViews() {
    }

    override fun setupObservers() {}

    override fun onConfirm(firstLogin: Boolean) = finishWithFirstLogin(firstLogin)

    override fun showCredentials(email: String, password: String) {
        viewModel.emailInput.set(email)
        viewModel.password.set(password)
    }

    /**
     * Email errors appear as an alert without a title, while general errors use the ncutils_error
     * title.
     */
    override fun showEmailError(message: String) = showAlert(null, message, null)

    override fun showErrorMessage(message: String) = showAlert(getString(R.string.ncutils_error), message, null)

    override fun showMessage(message: String) = showMessage(null, message)

    override fun onErrorClicked() {
        // Empty strings clear both inline error fields at once.
        viewModel.emailError.set("")
        viewModel.passwordError.set("")
    }

    override fun onSignUpClicked(email: String?) = openRegistration()

    /**
     * A null email opens the dialog with an empty field.
     */
    override fun onForgotPasswordClicked() = showResetPasswordDialog(viewModel.email.get().orEmpty())

    companion object {

    }
}
