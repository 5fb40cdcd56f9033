package app.base.ui

import android.content.DialogInterface

/**
 * Button of the dialog shown when the server ended the session (error codes 7 and 12): closes the
 * dialog and loads the screen's data again, now without a profile. [kind] tells which error path
 * opened the dialog.
 */
class ClickListener(
    val kind: Int,
    private val viewModel: BaseAdsViewModel<*>,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
        viewModel.initData()
    }
}
