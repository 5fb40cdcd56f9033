package alerts

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

/**
 * Shows an alert with [title], [message] and an OK button that runs [listener] on a screen (an
 * activity or a fragment's activity), unless the screen is gone. The dialog can't be cancelled,
 * so OK is the only way out. [kind] tells which of the screen's alerts it is.
 */
class AlertTask private constructor(
    private val host: () -> Activity?,
    private val title: String?,
    private val message: String?,
    private val listener: DialogInterface.OnClickListener?,
    val kind: Int,
) : Runnable {

    constructor(activity: Activity, title: String?, message: String?, listener: DialogInterface.OnClickListener?, kind: Int) :
        this({ activity.takeUnless { it.isFinishing } }, title, message, listener, kind)

    constructor(fragment: Fragment, title: String?, message: String?, listener: DialogInterface.OnClickListener?, kind: Int) :
        this({ fragment.activity?.takeUnless { it.isFinishing } }, title, message, listener, kind)

    override fun run() {
        val activity = host() ?: return
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok, listener)
            .show()
    }
}
