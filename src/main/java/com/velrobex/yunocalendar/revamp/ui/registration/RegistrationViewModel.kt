/*
 * Keeps the registration form's values and error texts as observable fields, each starting as an
 * empty string, and formats the chosen birthday. The screen calls updateBirthday with
 * updateInDatabase false when showing the stored date and with true after a pick. Only a user's
 * choice is therefore passed to qo0.v.
 */
package com.velrobex.yunocalendar.revamp.ui.registration

import androidx.databinding.ObservableField
import app.base.ui.BaseAdsViewModel
import app.browser.CustomTabsHelper
import com.google.android.gms.internal.ads.qo0
import com.velrobex.francecalendar.R
import app.calendar.datamanager.DataManager
import app.registration.RegistrationNavigator
import java.text.SimpleDateFormat
import java.util.Date

class RegistrationViewModel(dataManager: DataManager,
                            customTabsHelper: CustomTabsHelper
): BaseAdsViewModel<RegistrationNavigator>(dataManager, customTabsHelper) {

    @JvmField val email = ObservableField<String>("")
    @JvmField val password = ObservableField<String>("")
    @JvmField val confirmPassword = ObservableField<String>("")
    @JvmField val name= ObservableField<String>("")
    @JvmField val birthdayText= ObservableField<String>("")
    val mobileNumber= ObservableField<String>("")
    val country= ObservableField<String>("")
    val postalCode = ObservableField<String>("")
    val address = ObservableField<String>("")
    val gender = ObservableField<String>("")
    /**
     * The raw date behind birthdayText; null until updateBirthday runs.
     */
    var birthday: Date? = null

    // The form's error texts; empty means no error.
    @JvmField val nameError = ObservableField<String>("")
    @JvmField val emailError = ObservableField<String>("")
    @JvmField val passwordError = ObservableField<String>("")
    @JvmField val confirmPasswordError = ObservableField<String>("")
    @JvmField val birthdayError = ObservableField<String>("")

    /** The attached registration screen. */
    val screen: RegistrationNavigator?
        get() = navigator

    init {
        this.setLoading(false)
        this.setInteractive(true)
    }

    fun updateBirthday(newBirthday: Date, updateInDatabase: Boolean) {
        this.birthday = newBirthday
        // The pattern comes from the date_format_pattern resource and localized names follow
        // dataManager.locale; a new formatter is built on each call.
        val sdf = SimpleDateFormat(
                context.getString(R.string.date_format_pattern),
                dataManager.locale)
        this.birthdayText.set(sdf.format(this.birthday))
        if (updateInDatabase) {
            qo0.v(this.dataManager.getContext(), newBirthday)
        }
    }
}
