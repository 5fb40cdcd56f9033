/*
 * Collects a new account's details, prefilling name, email and birthday, and returns to its caller
 * through an activity result. A finished sign-up goes through VerifyAccountActivity, and when that
 * reports RESULT_OK the email and password held in RegistrationViewModel are sent back as extras.
 * A third-party user delivered to onUserChanged while isRegisteringUser is set is signed in
 * through the data manager instead, and the resulting profile is returned with isLoginThirdParty.
 * The birthday picker writes its choice back through the view model, which formats it and stores
 * it.
 */
package com.velrobex.yunocalendar.revamp.ui.registration

import account.TimeZoneHelper
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.ads.qo0
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.velrobex.auth.YunoUser
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.revamp.data.remote.model.UserProfile
import com.velrobex.yunocalendar.revamp.ui.verifyaccount.VerifyAccountActivity
import app.databinding.RegistrationBinding
import kotlinx.coroutines.launch
import listeners.ResetClickListener
import app.util2.Logger2
import app.registration.RegistrationNavigator
import java.util.Calendar

class RegistrationActivity : Hilt_RegistrationActivity<RegistrationBinding, RegistrationViewModel>(), RegistrationNavigator {

    /**
     * Set from the launching intent; when true, backing out reports RESULT_CANCELED.
     */
    private var isFromOnBoarding = false

    /**
     * Chooses what onUserChanged does: sign the user in when true, only prefill the form when
     * false.
     */
    private var isRegisteringUser = false

    private lateinit var registrationBinding : RegistrationBinding

    private val viewModel: RegistrationViewModel by viewModels()

    override val viewModel_BaseActivity: RegistrationViewModel get() = viewModel

    override fun getLayoutId(): Int = R.layout.activity_registration

    override fun getScreenName(): String = "RegistrationActivity"

    override fun createViewModel(): RegistrationViewModel = viewModel

    override fun setupObservers() {}

    override fun initViews() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registrationBinding = viewDataBinding!!
        getRegistrationViewModel().view = this
        setSupportActionBar(registrationBinding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true) //Set Ability to go back
        intent.extras?.let {
            this.isFromOnBoarding = it.getBoolean("isInitiatedFromOnBoarding",false)
        }
        supportActionBar!!.setTitle(R.string.registration_screen_title)
        logScreen(this,"Registration Screen")
        findViewById<View>(R.id.button_login)!!.setOnClickListener(ResetClickListener(this, 2))

        //Show the saved birthday
        val savedBirthday = qo0.h(viewModel.dataManager.getContext())
        // The stored birthday is shown with updateInDatabase false, so displaying it does not
        // write it back.
        if (savedBirthday != null) {
            viewModel.updateBirthday(savedBirthday,false)
        }

        viewModel.setLoading(true)
        viewModel.setInteractive(false)
    }

    override fun onUserChanged(yunoUser: YunoUser?) {
        // While registering, a user with a blank email is rejected with an error and loading is
        // hidden. Otherwise loading is shown and signInThirdParty runs in viewModelScope, so the
        // call is cancelled if the view model is cleared, and its profile ends the screen through
        // finishWithProfile.
        if(isRegisteringUser){
            if (yunoUser != null) {
                Logger2.log("updateUI: idToken received")

                val model = getRegistrationViewModel()
                if (yunoUser.email.isNullOrBlank()) {
                    model.view?.hideLoading()
                    model.handleError(Throwable("Invalid email."))
                } else {
                    model.view?.showLoading()
                    model.viewModelScope.launch {
                        model.view?.finishWithProfile(model.dataManager.signInThirdParty(yunoUser))
                    }
                }
            } else {
                Logger2.log("updateUI: user is NULL")
            }
        }else{
            // Outside registration the user only prefills the form; an empty email or name leaves
            // that field's current text.
            getRegistrationViewModel().let {
                if(yunoUser!=null){
                    if(!TextUtils.isEmpty(yunoUser.email)) {
                        it.email.set(yunoUser.email)
                    }
                    if(!TextUtils.isEmpty(yunoUser.name)) {
                        it.name.set(yunoUser.name)
                    }
                }
            }
        }
    }

    /**
     * The extras are named email and password, and the screen closes with RESULT_OK.
     */
    override fun returnCredentials(email: String, password: String) {
        //Return the credentials so that the caller can perform the login
        val returnIntent = Intent().apply {
            putExtra("email",email)
            putExtra("password",password)
        }
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    private fun getRegistrationViewModel():RegistrationViewModel{
        return viewModel
    }

    override fun showPasswordFormatInfo() {
        showAlert(getString(R.string.change_password_format_info_title),getString(R.string.change_password_format_info_message),null)
    }

    override fun openVerifyAccount(emailAddress:String) {
        val intent = Intent(RegistrationActivity@this,VerifyAccountActivity::class.java)
        intent.putExtra("email",emailAddress)
        intent.putExtra("isResetPassword",false)
        startActivityForResult(intent, REQUEST_CODE_VERIFY_ACCOUNT)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when(requestCode){
            // Only RESULT_OK continues: the credentials typed into the view model are handed back
            // through returnCredentials. Any other result leaves this screen open.
            REQUEST_CODE_VERIFY_ACCOUNT ->{
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        getRegistrationViewModel().let {
                            it.view?.returnCredentials(it.email.get(),it.password.get())
                        }

                    }
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        if(isFromOnBoarding){
            setResult(Activity.RESULT_CANCELED)
        }
        super.onBackPressed()
    }

    override fun finishWithProfile(userProfile: UserProfile) {
        val resultIntent = Intent()
        resultIntent.run {
            // isLoginThirdParty sets this result apart from returnCredentials, which sends email
            // and password instead.
            putExtra("isFirstLogin", userProfile.isFirstLogin)
            putExtra("isLoginThirdParty", true)
        }
        setResult(Activity.RESULT_OK,resultIntent)
        finishIfAlive()
    }

    /**
     * The picker starts at the date from qo0.h, or with none at 1 January 1980 with the current
     * time of day, and allows 1 January 1900 up to the present moment. The chosen date is saved
     * through updateBirthday with updateInDatabase true. selectedListPosition is passed to
     * setFirstDayOfWeek.
     */
    override fun showBirthdayPicker(selectedListPosition:Int) {
        val maxCalendar = Calendar.getInstance()
        val tempDate = qo0.h(this)
        if(tempDate != null){
            maxCalendar.time = tempDate
        }else{
            maxCalendar.set(Calendar.YEAR,1980)
            maxCalendar.set(Calendar.DAY_OF_YEAR,1)
        }
        val yearPicker = DatePickerDialog.newInstance({ _, year, monthOfYear, dayOfMonth ->
                    val selectedCalendar = Calendar.getInstance()
                    // monthOfYear goes straight into Calendar.set, which counts months from 0;
                    // hour and minute stay those of the moment the date was picked.
                    selectedCalendar.set(year, monthOfYear, dayOfMonth)
                    getRegistrationViewModel().updateBirthday(selectedCalendar.time, true)
                },
                maxCalendar.get(Calendar.YEAR),
                maxCalendar.get(Calendar.MONTH),
                maxCalendar.get(Calendar.DAY_OF_MONTH))
        val minCal = Calendar.getInstance()
        // maxCal is left at the current moment, so no birthday after today can be picked.
        val maxCal = Calendar.getInstance()
        minCal.set(1900, Calendar.JANUARY, 1)

        yearPicker.setTitle(getString(R.string.birthday))
        yearPicker.setMaxDate(maxCal)
        yearPicker.setMinDate(minCal)
        yearPicker.setVersion(DatePickerDialog.Version.VERSION_1)
        // Dates use the time zone from the app's time zone setting.
        yearPicker.setTimeZone(TimeZoneHelper.getTimeZone(this.getRegistrationViewModel().dataManager.getTimeZoneSetting()))

        yearPicker.setFirstDayOfWeek(selectedListPosition)
        yearPicker.show(supportFragmentManager, "birthdayPickerDialog")
    }

    companion object {
        /**
         * Identifies the VerifyAccountActivity result in onActivityResult.
         */
        private const val REQUEST_CODE_VERIFY_ACCOUNT = 5580
    }

}
