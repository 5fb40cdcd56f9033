package account.compose

import android.content.DialogInterface
import app.base.ui.BaseAdsViewModel

/**
 * Button of the dialog shown when the server ended the session (error codes 7 and 12): closes the
 * dialog and loads the screen's data again, now without a profile. [kind] tells which error path
 * opened the dialog.
 */
class DialogClickListener(
    private val viewModel: BaseAdsViewModel<*>,
    val kind: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
        viewModel.initData()
    }
}
