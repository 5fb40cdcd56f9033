package app.referral

import android.content.DialogInterface
import com.velrobex.yunocalendar.revamp.ui.referral.ReferralViewModel

/** OK of the "referral could not be loaded" alert: closes the screen. */
class ErrorDialogListener(private val viewModel: ReferralViewModel) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        viewModel.view?.closeActivity()
    }
}
