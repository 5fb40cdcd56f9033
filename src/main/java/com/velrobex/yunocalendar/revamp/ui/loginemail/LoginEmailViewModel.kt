package com.velrobex.yunocalendar.revamp.ui.loginemail

import android.util.Patterns
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import app.base.ui.BaseAdsViewModel
import app.browser.CustomTabsHelper
import app.calendar.datamanager.DataManager
import app.calendar.datamanager.DataResult
import app.login.LoginEmailView
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.eventbus.UpdateDrawerHeaderEvent
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * Email and password login of [LoginEmailActivity]: checks the form, logs in to the backend and
 * tells the view whether this was the account's first login.
 */
class LoginEmailViewModel(
    dataManager: DataManager,
    customTabsHelper: CustomTabsHelper
) : BaseAdsViewModel<LoginEmailView>(dataManager, customTabsHelper) {

    @JvmField val email = ObservableField("")
    @JvmField val password = ObservableField("")
    @JvmField val emailError = ObservableField("")
    @JvmField val passwordError = ObservableField("")
    @JvmField val description = ObservableField("")
    @JvmField val forgotPasswordText = ObservableField(getString(R.string.binding_login_forgot))

    /** The emailed pin of a verification, used for the login that follows it. */
    @JvmField val pin = ObservableField("")

    /** True while the form asks for the email, false once it asks for the password. */
    @JvmField val emailStep = ObservableBoolean(true)
    @JvmField val isShowingCredentials = ObservableBoolean(false)

    /** Back on the password step leaves the screen with [exitArgument] instead of going back. */
    @JvmField var exitOnBack = false
    @JvmField var exitArgument = false

    /** A third-party login finished in registration and waits for the user to leave the form. */
    var hasPendingEmail = false
    var isFirstLogin = false

    /** The email input, prefilled after a password reset. */
    val emailInput: ObservableField<String> get() = email

    /**
     * Logs in with [email] and [password]. An invalid address or an empty password only shows the
     * form error. [afterRegistration] marks the login that follows a new registration.
     */
    fun login(email: String?, password: String?, afterRegistration: Boolean) {
        emailError.set("")
        passwordError.set("")
        if (email.isNullOrBlank() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            emailError.set(getString(R.string.auth_form_error_message_email))
            return
        }
        if (password.isNullOrEmpty()) {
            passwordError.set(getString(R.string.auth_form_error_message_password))
            return
        }
        setLoading(true)
        viewModelScope.launch {
            try {
                val result = dataManager.loginWithEmail(email, password)
                setLoading(false)
                when (result.status) {
                    DataResult.Status.SUCCESS -> {
                        EventBus.getDefault().post(UpdateDrawerHeaderEvent())
                        isFirstLogin = afterRegistration || result.data?.data?.isFirstLogin == true
                        view?.onConfirm(isFirstLogin)
                    }
                    DataResult.Status.ERROR -> handleError(result.exception ?: Exception(getString(R.string.error_occurred)))
                    else -> {}
                }
            } catch (e: Exception) {
                setLoading(false)
                handleError(e)
            }
        }
    }

    /** Registration already logged in through the third-party sign-in. */
    fun loginThirdParty(isFirstLogin: Boolean) {
        this.isFirstLogin = isFirstLogin
        hasPendingEmail = false
        EventBus.getDefault().post(UpdateDrawerHeaderEvent())
        view?.onConfirm(isFirstLogin)
    }

    /** Leaves the screen as a finished login. */
    fun exit(firstLogin: Boolean) {
        view?.onConfirm(firstLogin)
    }
}
