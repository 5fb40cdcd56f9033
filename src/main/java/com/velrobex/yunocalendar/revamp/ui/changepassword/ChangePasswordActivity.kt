/*
 * Runs a password-change screen that also serves a reset-password flow, chosen by a flag in the
 * launching intent. onCreate binds the layout, installs the toolbar and reads the flag, email and
 * pin from the intent extras. It then picks the title and description text and copies the values
 * into the view model before showing content. As the view model's navigator it shows alert dialogs
 * for password format info and reset success, and start builds the intent for the reset flow.
 */
package com.velrobex.yunocalendar.revamp.ui.changepassword

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.ui.base.BaseViewModel
import changepassword.ChangePasswordView
import changepassword.ResetPasswordConfirmListener
import com.velrobex.francecalendar.R
import com.velrobex.yunolibrary.ui.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ChangePasswordBinding

@AndroidEntryPoint
class ChangePasswordActivity : Hilt_ChangePasswordActivity<ChangePasswordBinding, ChangePasswordViewModel>(),ChangePasswordView{
    private val viewModel: ChangePasswordViewModel by viewModels()
    override fun getLayoutId(): Int {
        return R.layout.activity_change_password
    }

    override fun createViewModel(): ChangePasswordViewModel {
        return viewModel
    }

    override fun setupObservers() {}

    override fun initViews() {

    }

    /**
     * Filled from the intent in onCreate; stays false when there are no extras or the key is
     * missing.
     */
    @JvmField
    var isResetPassword: Boolean = false

    @JvmField
    var email: String? = null

    @JvmField
    var pin: String? = null

    override fun showFormatInfoDialog() {

        showAlert(getString(R.string.change_password_format_info_title),
                  getString(R.string.change_password_format_info_message),
                  null)
    }

    override fun showResetPasswordSuccess(email: String) {

        // The listener is built from the email argument, not from the email field read from the
        // intent.
        showAlert(getString(R.string.auth_reset_password),
                  getString(R.string.auth_reset_password_success),
                  ResetPasswordConfirmListener(email, 0, this))

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before the toolbar setup below, which dereferences binding.
        binding = viewDataBinding as ChangePasswordBinding?
        viewModel.navigator = this

        setSupportActionBar(binding!!.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)


        // Null extras skip this block, so a launch without extras gives the non-reset screen with
        // null email and pin.
        getIntent().extras?.let {
            isResetPassword = it.getBoolean("isResetPassword", false)
            email = it.getString("email")
            pin = it.getString("pin")
        }

        if (isResetPassword) {
            supportActionBar!!.setTitle(R.string.change_password_screen_reset_password_title)
        } else {
            supportActionBar!!.setTitle(R.string.change_password_screen_title)
        }

        BaseActivity.logScreen(this, "Change Password Screen")

        // The view model's init hides content and sets loading, which is undone only after email,
        // pin, flag and description are set. For start(activity, e, p) the flag is true, so the
        // reset description is chosen.
        val value = viewModel
        val resetPassword = isResetPassword
        value.email = email
        value.pin = pin
        value.isResetPassword.set(resetPassword)
        if (resetPassword) {
            value.descriptionText.set(value.getString(R.string.change_password_screen_reset_password_description))
        } else {
            value.descriptionText.set(value.getString(R.string.change_password_screen_description))
        }
        value.setContentVisible(true)
        value.setLoading(false)
    }

    companion object {
        /**
         * Always puts the flag as true; email or pin may be null, and getString then returns null
         * for them.
         */
        fun start(activity: Activity, email: String?, pin: String?) {
            val intent = Intent(activity, ChangePasswordActivity::class.java)
            intent.putExtra("isResetPassword", true)
            intent.putExtra("email", email)
            intent.putExtra("pin", pin)

            // request code under which the result comes back to the caller
            activity.startActivityForResult(intent, 5573)
        }
    }
    override fun getScreenName(): String = "ChangePasswordActivity"
}
