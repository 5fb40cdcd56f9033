package changepassword

import app.ui.base.BaseView

/** What the change or reset password screen does for its view model. */
interface ChangePasswordView : BaseView {
    fun showFormatInfoDialog()

    fun showResetPasswordSuccess(email: String)

    /** A reset with the emailed pin went through: the same success message as a reset. */
    fun onPasswordUpdated(email: String?) = showResetPasswordSuccess(email ?: "")
}
