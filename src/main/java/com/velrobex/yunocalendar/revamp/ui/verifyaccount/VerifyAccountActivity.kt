/*
 * Hosts the account verification screen. It reads the email and flow flags from the launching
 * intent, hands them to the view model, starts the resend countdown, and returns the verified
 * email and pin to the caller as an activity result. onCreate registers this activity as the view
 * model's VerifyAccountView, and onStop tears down the countdown.
 */
package com.velrobex.yunocalendar.revamp.ui.verifyaccount

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.databinding.VerifyAccountBaseBinding
import app.ui.base.BaseViewModel
import app.verifyaccount.VerifyAccountView
import com.poovam.pinedittextfield.PinField
import com.velrobex.francecalendar.R
import com.velrobex.yunolibrary.ui.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VerifyAccountActivity : Hilt_VerifyAccountActivity<VerifyAccountBaseBinding, VerifyAccountViewModel>(), VerifyAccountView {
    private lateinit var verifyBinding: VerifyAccountBaseBinding
    
    /**
     * Activity-scoped instance from the viewModels() delegate; createViewModel hands this same
     * object to the base class, so both work on one view model.
     */
    private val viewModel: com.velrobex.yunocalendar.revamp.ui.verifyaccount.VerifyAccountViewModel by viewModels()
    
    override fun getLayoutId(): Int =
        R.layout.activity_verify_account
    override fun getScreenName(): String =
        "VerifyAccountActivity"

    override fun createViewModel(): VerifyAccountViewModel {
        return viewModel
    }

    override fun initViews() {}

    override fun setupObservers() {}

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        verifyBinding = super.binding as VerifyAccountBaseBinding

        viewModel.view = this

        setSupportActionBar(verifyBinding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        val bundle = intent.extras
        // Without extras there is nothing to verify, so the screen reports an error, returns
        // RESULT_CANCELED and finishes, skipping the title, logging and pin listener below.
        if (bundle != null) {
            val email = bundle.getString(Intent_Key_Name_Email)
            val isResetPassword = bundle.getBoolean(Intent_Key_Name_Is_Reset_Password, false)
            val deleteAccount = bundle.getBoolean(Intent_Key_Name_Delete_Account_Flow, false)

            viewModel.email = email
            viewModel.resetPassword = isResetPassword
            viewModel.deleteAccount = deleteAccount
            // A null email is shown as an empty string in the instructions rather than failing.
            viewModel.instructions.set(viewModel.getString(R.string.verify_account_instructions, email ?: ""))
            viewModel.startCountdown()
        } else {
            showErrorMessage(R.string.error_occurred)
            setResult(RESULT_CANCELED)
            finishIfAlive()
            return
        }

        supportActionBar!!.setTitle(R.string.verify_account_screen_title)
        BaseActivity.logScreen(this, "Verify Account Screen")

        // Completing the pin only hides the keyboard; nothing is submitted from here.
        verifyBinding.pinField.setOnTextCompleteListener(object : PinField.OnTextCompleteListener {
            override fun onTextComplete(enteredText: String) {
                hideKeyboard()
            }
        })
    }

    /**
     * Disposes a countdown that is still running and completes resendSubject; startCountdown
     * builds a new subject each time, so a later restart is not affected.
     */
    override fun onStop() {
        if (viewModel.countdownDisposable != null && !viewModel.countdownDisposable!!.isDisposed) {
            viewModel.countdownDisposable!!.dispose()
        }
        viewModel.resendSubject.onComplete()
        super.onStop()
    }

    /**
     * Returns RESULT_OK with the email and pin under the keys "email" and "pin".
     */
    override fun showVerificationResult(email: String, pin: String) {
        val dataIntent = Intent()
        dataIntent.putExtra("email", email)
        dataIntent.putExtra("pin", pin)
        setResult(RESULT_OK, dataIntent)
        finishIfAlive()
    }

    companion object {
        const val REQUEST_ACCOUNT_VERIFICATION: Int = 5581
        const val Intent_Key_Name_Email: String = "email"
        const val Intent_Key_Name_Is_Reset_Password: String = "isResetPassword"
        const val Intent_Key_Name_Delete_Account_Flow: String = "isDeleteAccount"

        /**
         * Always launches the reset-password flow: isResetPassword is put as true and no
         * delete-account flag is set, so deleteAccount stays false. The result arrives in the
         * caller's onActivityResult under REQUEST_ACCOUNT_VERIFICATION.
         */
        fun start(activity: Activity, email: String?) {
            val intent = Intent(activity, VerifyAccountActivity::class.java)
            intent.putExtra(Intent_Key_Name_Email, email)
            intent.putExtra(Intent_Key_Name_Is_Reset_Password, true)
            activity.startActivityForResult(intent, REQUEST_ACCOUNT_VERIFICATION)
        }
    }
}
