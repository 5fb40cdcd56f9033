package app.registration

import app.ui.base.BaseView
import com.velrobex.yunocalendar.revamp.data.remote.model.UserProfile

/** What the registration screen does for its view model and form. */
interface RegistrationNavigator : BaseView {
    fun returnCredentials(email: String, password: String)
    fun showPasswordFormatInfo()

    /** The form's info icon: the password rules. */
    fun showPasswordRequirements() = showPasswordFormatInfo()
    fun openVerifyAccount(emailAddress: String)
    fun finishWithProfile(userProfile: UserProfile)
    fun showBirthdayPicker(selectedListPosition: Int)
}
