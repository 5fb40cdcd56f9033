package account.compose

import android.content.DialogInterface
import com.velrobex.yunocalendar.revamp.data.remote.model.UserProfile
import com.velrobex.yunocalendar.revamp.ui.account.AccountViewModel

/** "Yes" of the sign-out prompt for [profile]: the screen signs out. */
class SignOutConfirmListener(val profile: UserProfile, private val viewModel: AccountViewModel) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
        viewModel.view?.runWithAuthRefresh()
    }
}

/** OK of the server's note on the deletion request: the PIN for [email] is checked next. */
class DeletionAlertListener(private val viewModel: AccountViewModel, private val email: String) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
        viewModel.view?.setDeletionRequested(email)
    }
}
