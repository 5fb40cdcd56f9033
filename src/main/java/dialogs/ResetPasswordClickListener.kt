package dialogs

import android.content.DialogInterface
import android.widget.EditText
import androidx.lifecycle.viewModelScope
import app.login.requestResetPassword
import com.velrobex.yunocalendar.revamp.ui.loginemail.LoginEmailActivity
import kotlinx.coroutines.launch

/**
 * The reset-password dialog's send button: asks the backend to email a reset PIN to the address
 * typed in [emailInput]. [kind] tells which dialog it serves.
 */
class ResetPasswordClickListener(
    private val emailInput: EditText,
    val kind: Int,
    private val activity: LoginEmailActivity,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val email = emailInput.text.toString().trim()
        val viewModel = activity.getViewModel()
        viewModel.viewModelScope.launch { viewModel.requestResetPassword(email) }
    }
}
