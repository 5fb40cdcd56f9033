/*
 * Runs the account screen. It binds the layout, makes itself the view of the AccountViewModel and
 * starts loading the account in the view model's coroutine scope. Menu, dialog and back-press
 * actions go to view-model functions. The view model calls back through the AccountView methods
 * here to open screens and dialogs. Deleting an account runs in stages: options dialog,
 * confirmation alert, verification screen for result 5582, then the returned pin stored and
 * showDeleteAccount set to true. The two logout paths clear the stored birthdayDataKey value
 * before calling AuthUtil.logout.
 */
package com.velrobex.yunocalendar.revamp.ui.account

import account.AccountDialogClickListener
import account.compose.AccountView
import account.CancelDeleteClickListener
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import androidx.activity.viewModels
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.viewModelScope
import auth.AuthUtil
import auth.LogoutCallback
import app.ui.base.BaseViewModel
import app.auth.AuthAdsCallback
import com.google.android.gms.internal.ads.j90
import com.google.android.gms.internal.ads.qo0
import com.joanzapata.iconify.IconDrawable
import com.joanzapata.iconify.fonts.MaterialCommunityIcons
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.velrobex.auth.YunoUser
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.revamp.ui.changepassword.ChangePasswordActivity
import com.velrobex.yunocalendar.revamp.ui.referral.ReferralActivity
import com.velrobex.yunocalendar.revamp.ui.verifyaccount.VerifyAccountActivity
import com.velrobex.yunolibrary.ui.base.BaseActivity
import databinding.ActivityAccountBinding
import app.core.AppHelpers
import java.util.Calendar
import kotlinx.coroutines.launch
import listeners.DateSetListener
import prefs.PreferenceStore
import account.TimeZoneHelper

/**
 * Implements AccountView so that the view model can drive navigation and dialogs through the view
 * reference it is given in onCreate.
 */
class AccountActivity : Hilt_AccountActivity<ActivityAccountBinding, AccountViewModel>(), AccountView {

    companion object
    {
    }
    /**
     * The viewModels delegate creates the view model on first access, scoped to this activity.
     * accountViewModel and createViewModel both read it, so the base class and this activity share
     * one instance.
     */
    private val viewModelDelegate = viewModels<AccountViewModel>()
    val accountViewModel: AccountViewModel
        get() = viewModelDelegate.value


    /**
     * Assigned in onCreate. Reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var accountBinding: ActivityAccountBinding

    override fun getScreenName(): String = "AccountActivity"

    @LayoutRes override fun getLayoutId(): Int = R.layout.activity_account

    override fun createViewModel(): AccountViewModel = accountViewModel

    override fun setupObservers() {}


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view is attached before initAccount is launched below, so that callbacks made while
        // the account loads reach this activity.
        accountBinding = (binding as ActivityAccountBinding).also { binding ->
            viewModelDelegate.value.view = this@AccountActivity
            setSupportActionBar(binding.toolbar)
            // setSupportActionBar on the line above makes supportActionBar non-null here.
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setTitle(R.string.account_screen_title)
        }

        BaseActivity.logScreen(this, "Account Overview Screen")

        viewModelDelegate.value.run {
            // view is nullable, so showProgress is skipped when no view is attached; the progress
            // indicator is shown before the loading coroutine starts.
            view?.showProgress()
            viewModelScope.launch() {
                initAccount(this@AccountActivity)
            }
        }
    }

    override fun initViews() {

    }

    override fun onUserChanged(user: YunoUser?) {

    }

    public override fun onBackPressed() {
        viewModelDelegate.value.run {
            // Back first leaves the delete-account step before closing the screen
            if (showDeleteAccount.get()) {
                showDeleteAccount.set(false)
            } else {
                // When the delete-account step is not showing, closing goes through the view, so
                // nothing happens if the view is null.
                view?.closeScreen()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_account, menu)
        // The logout icon is drawn from the icon font, tinted white and sized for the action bar.
        menu.findItem(R.id.action_logout).setIcon(
                IconDrawable(this, MaterialCommunityIcons.mdi_logout).colorRes(android.R.color.white).actionBarSize())
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The logout item is consumed by returning true. Every other item, such as the home-as-up
        // arrow, goes to the superclass.
        if(item.itemId == R.id.action_logout){
            viewModelDelegate.value.run {
                viewModelScope.launch {
                    signOutClicked()
                }
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun openVerifyAccount(email: String) {
        VerifyAccountActivity.start(this, email)
    }

    override fun showEditNameDialog(name: String) {
        val dialogView = View.inflate(this@AccountActivity, R.layout.dialog_input, null)
        val nameEditText = dialogView.findViewById<View>(R.id.edit_text) as EditText
        nameEditText.setHint(R.string.account_screen_user_profile_name_dialog_hint)
        nameEditText.setText(name)
        val editNameDialog = AlertDialog.Builder(this@AccountActivity)
                .setTitle(R.string.account_screen_user_profile_name_dialog_hint)
                .setView(dialogView)
                .setCancelable(true)
                .setPositiveButton(R.string.notes_save) { _, _ ->
                    val fullName = nameEditText.text.toString()
                    viewModelDelegate.value.run {
                        viewModelScope.launch {
                            saveNameClicked(fullName, this@AccountActivity)
                        }
                    }
                }
                .setNegativeButton(R.string.cancel, null).create()
        // The soft input mode is set before show() so the keyboard opens together with the dialog.
        // setSelection then puts the cursor after the prefilled name.
        editNameDialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        editNameDialog.show()
        nameEditText.requestFocus()
        nameEditText.setSelection(nameEditText.text.length)
    }

    override fun openDeleteAccountVerification(email: String)
    {
        val intent = Intent(this@AccountActivity, VerifyAccountActivity::class.java)
        // Request code 5582 is matched in onActivityResult, where the returned pin opens the
        // delete step.
        intent.putExtra("email", email)
        intent.putExtra("isDeleteAccount", true)
        startActivityForResult(intent, 5582)
    }

    override fun showBirthdayPicker(requestCode: Int)
    {
        val birthDate = qo0.h(this)
        // With no stored date, the picker opens on 1 January 1980: YEAR is set to 1980 and
        // DAY_OF_YEAR to 1, giving MONTH 0 and DAY_OF_MONTH 1.
        val birthdayCalendar = Calendar.getInstance()
        birthdayCalendar.set(Calendar.YEAR, 1980)
        birthdayCalendar.set(Calendar.DAY_OF_YEAR, 1)
        if (birthDate != null)
        {
            birthdayCalendar.time = birthDate
        }
        val birthbayPickerDialog = DatePickerDialog.newInstance(
            DateSetListener(5, this@AccountActivity),
            birthdayCalendar.get(Calendar.YEAR), birthdayCalendar.get(Calendar.MONTH),
            birthdayCalendar.get(Calendar.DAY_OF_MONTH)
        )
        val maximumDate = Calendar.getInstance()
        val minimumDate = Calendar.getInstance()
        // Indexed set(year, month, day): the earliest selectable date is 1 January 1900. The
        // latest is the current day, from maximumDate.
        minimumDate[1900, Calendar.JANUARY] = 1
        birthbayPickerDialog.setTitle(getString(R.string.birthday))
        birthbayPickerDialog.setMaxDate(maximumDate)
        birthbayPickerDialog.setMinDate(minimumDate)
        birthbayPickerDialog.version = DatePickerDialog.Version.VERSION_1
        // Dates are interpreted in the time zone whose id the view model's data manager holds.
        birthbayPickerDialog.timeZone = TimeZoneHelper.getTimeZone(viewModelDelegate.value.dataManager.getTimeZoneId())
        birthbayPickerDialog.setFirstDayOfWeek(requestCode)
        birthbayPickerDialog.show(supportFragmentManager, "birthdayPickerDialog")
    }

    override fun showOptionsDialog()
    {
        val optionsDialogTitle = getString(R.string.common_more)
        // The order of this list decides the indices handled below: 0 is email support and 1 is
        // the delete request. Reordering it means changing the when branches.
        val options = arrayListOf(getString(R.string.email_support), getString(R.string.account_delete_request_title))
        AlertDialog.Builder(this@AccountActivity)
            .setTitle(optionsDialogTitle)
            .setItems(options.toTypedArray()) { dialog, selectedIndex ->
                when (selectedIndex) {
                    0 -> {
                        viewModelDelegate.value.view?.sendEmailSupport()
                    }
                    1 -> {
                        val model = viewModelDelegate.value
                        // The confirmation alert's positive button is handled by
                        // AccountDialogClickListener with the view model and 0, and its negative
                        // button by CancelDeleteClickListener.
                        model.view?.showAlertDialog(
                            model.getString(R.string.account_delete_request_title),
                            model.getString(R.string.account_delete_verify_message),
                            model.getString(R.string.verify_account_button_text),
                            model.getString(android.R.string.cancel),
                            AccountDialogClickListener(model, 0),
                            CancelDeleteClickListener()
                        )
                    }
                }
            }
            .create().show()
    }

    override fun openResetPassword() {
        val intent = Intent(this@AccountActivity, ChangePasswordActivity::class.java)
        // Opens the change-password screen with isResetPassword set to false.
        intent.putExtra("isResetPassword", false)
        startActivity(intent)
    }

    override fun runWithAuthRefresh() {
        // Resets the birthdayDataKey preference to 0 before logging out.
        PreferenceStore.setLong(this, "birthdayDataKey", 0L)
        AuthUtil.logout(this, AuthAdsCallback(this, object : LogoutCallback {
            override fun onSuccess() {
                // logoutUser runs whether logout succeeds or fails. Failure additionally shows an
                // error.
                viewModelDelegate.value.logoutUser()
            }

            override fun onFailure() {
                viewModelDelegate.value.logoutUser()
                showError(Throwable(""))
            }
        }))
    }

    override fun runWithAuthCheck() {
        // Resets the same preference as runWithAuthRefresh before logging out.
        PreferenceStore.setLong(this, "birthdayDataKey", 0L)
        AuthUtil.logout(this, AuthAdsCallback(this, object : LogoutCallback {
            override fun onSuccess() {
                viewModelDelegate.value.run {
                    viewModelScope.launch() {
                        // Only a successful logout continues to postDeleteLogout. On failure the
                        // view model is left as it was and only an error is shown.
                        postDeleteLogout()
                    }
                }
            }

            override fun onFailure() {
                showError(Throwable(""))
            }
        }))
    }


    override fun sendEmailSupport() {
        j90.o(this@AccountActivity, "Account Overview Screen", "Pressed Email Support")
        var body = getString(R.string.app_name)
        try {
            // The body becomes "<app name> v<versionName> - <email support text>". If the package
            // lookup fails, the body stays as the bare app name.
            body = "$body v${packageManager.getPackageInfo(packageName, 0).versionName} - ${getString(R.string.email_support)}"
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        AppHelpers.sendSupportEmail(this, body)
    }

    override fun openReferral() {
        startActivity(Intent(this@AccountActivity, ReferralActivity::class.java))
    }

    override fun openChangePasswordScreen(email: String, pin: String)
    {
        ChangePasswordActivity.start(this@AccountActivity, email, pin)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    {
        when (requestCode)
        {
            // Verification before deleting the account
            5582 ->
            {
                // A null intent gives a null pin. Then the delete step is not opened, just as when
                // the result is not RESULT_OK.
                val pin = if (data != null) data.getStringExtra("pin") else null
                if (resultCode == Activity.RESULT_OK && pin != null)
                {
                    viewModelDelegate.value.run {
                        // The email comes from the loaded profile, so it is null if no profile has
                        // been loaded.
                        deleteAccountEmail.set(userProfile?.email)
                        showDeleteAccount.set(true)
                        deleteAccountPin = pin
                    }
                }
            }

            // Verification before changing the password
            5581 ->
            {
                if (resultCode == Activity.RESULT_OK)
                {
                    val email = data!!.getStringExtra("email")
                    val pin = data.getStringExtra("pin")
                    // A missing email or pin extra is passed as an empty string rather than null.
                    viewModelDelegate.value.view?.openChangePasswordScreen(email ?: "", pin ?: "")
                }
            }


            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
