package account

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import account.compose.deletionRequestClickedContinuation
import com.velrobex.yunocalendar.revamp.ui.account.AccountViewModel
import kotlinx.coroutines.launch

/**
 * Confirm button of the account screen's dialogs; [kind] 0 is the delete-account request: the
 * server emails a PIN, which the verification screen checks before the delete step shows.
 */
class AccountDialogClickListener(private val viewModel: AccountViewModel, val kind: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
        if (kind == 0) viewModel.viewModelScope.launch { deletionRequestClickedContinuation(viewModel) }
    }
}

/** Cancel button of the delete-account request: only closes the dialog. */
class CancelDeleteClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
