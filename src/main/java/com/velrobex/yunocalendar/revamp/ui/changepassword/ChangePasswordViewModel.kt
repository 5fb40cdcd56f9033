/*
 * Holds the observable state bound to the change-password layout: a description, the reset flag,
 * three password inputs and an error text for each, all starting empty or false. The owning
 * activity fills in email, pin, flag and description after creation.
 */
package com.velrobex.yunocalendar.revamp.ui.changepassword

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.browser.CustomTabsHelper
import changepassword.ChangePasswordView
import dagger.hilt.android.lifecycle.HiltViewModel
import app.calendar.datamanager.DataManager
import javax.inject.Inject
import app.base.ui.BaseAdsViewModel

@HiltViewModel
class ChangePasswordViewModel @Inject constructor(dataManager: DataManager?, customTabsHelper: CustomTabsHelper?)
    : BaseAdsViewModel<ChangePasswordView>(dataManager!!, customTabsHelper) {

    /**
     * Exposes the inherited loading value as a plain field for the layout.
     */
    @JvmField val isLoading = loading

    var email: String? = null
    var pin: String? = null

    val descriptionText = ObservableField<String>("")
    val isResetPassword = ObservableBoolean(false)
    val oldPassword = ObservableField<String>("")
    val newPassword = ObservableField<String>("")
    val confirmPassword = ObservableField<String>("")
    val oldPasswordError = ObservableField<String>("")
    val newPasswordError = ObservableField<String>("")
    val confirmPasswordError = ObservableField<String>("")

    /**
     * Starts hidden and loading until the activity calls setContentVisible(true) and
     * setLoading(false).
     */
    init {
        setContentVisible(false)
        setLoading(true)
    }
}
