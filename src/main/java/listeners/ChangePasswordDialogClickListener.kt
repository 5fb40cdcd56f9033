package listeners

import android.app.Activity
import android.content.DialogInterface
import com.velrobex.yunocalendar.revamp.ui.changepassword.ChangePasswordViewModel

/**
 * OK of the "password changed" message: closes the change-password screen. [kind] tells which
 * dialog it serves.
 */
class ChangePasswordDialogClickListener(
    private val viewModel: ChangePasswordViewModel,
    val kind: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        (viewModel.view as? Activity)?.finish()
    }
}
