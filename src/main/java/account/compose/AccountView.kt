package account.compose

import android.content.DialogInterface
import app.ui.base.BaseView

/** What the account screen does for its view model and layouts. */
interface AccountView : BaseView {
    fun openVerifyAccount(email: String)
    fun showEditNameDialog(name: String)
    fun openDeleteAccountVerification(email: String)
    fun showBirthdayPicker(requestCode: Int)
    fun showOptionsDialog()
    fun openResetPassword()

    /** Signs out (stored birthday cleared first) and refreshes the account state. */
    fun runWithAuthRefresh()
    fun runWithAuthCheck()
    fun sendEmailSupport()
    fun openReferral()
    fun openChangePasswordScreen(email: String, pin: String)

    /** The delete confirmation's cancel: leaves the screen. */
    fun onCancel() = closeActivity()

    /** The delete confirmation's reset password. */
    fun onReset() = openResetPassword()

    /** The delete confirmation's sign out. */
    fun onLogout() = runWithAuthRefresh()

    fun closeScreen() = closeActivity()

    fun showAlertDialog(
        title: String?, message: String?, positive: String?, negative: String?,
        positiveListener: DialogInterface.OnClickListener?, negativeListener: DialogInterface.OnClickListener?
    ) = showConfirmDialog(title, message, positive, negative, positiveListener, negativeListener)

    /** The server accepted the deletion request and emailed a PIN: the PIN is checked next. */
    fun setDeletionRequested(email: String) = openDeleteAccountVerification(email)

    /** The account is gone: sign out, then the post-delete logout. */
    fun onAccountDeleted() = runWithAuthCheck()
}
