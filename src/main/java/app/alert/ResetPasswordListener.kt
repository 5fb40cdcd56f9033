package app.alert

import android.content.DialogInterface
import com.velrobex.yunocalendar.revamp.ui.loginemail.LoginEmailViewModel

/**
 * OK of the server's note on a password reset request for [email]: the emailed PIN is checked
 * next. [kind] tells which dialog it serves.
 */
class ResetPasswordListener(private val viewModel: LoginEmailViewModel, private val email: String, val kind: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
        viewModel.view?.openVerifyAccountForReset(email)
    }
}
