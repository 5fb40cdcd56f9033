package changepassword

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent

/**
 * OK of the "password reset" message: hands the email back to the screen that opened the reset
 * (it prefills its email field) and closes the reset screen. [kind] tells which dialog it serves.
 */
class ResetPasswordConfirmListener(
    private val email: String,
    val kind: Int,
    private val activity: Activity,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("email", email))
        activity.finish()
    }
}
