package permissionmanager

import android.app.AlertDialog
import android.app.Dialog
import android.app.DialogFragment
import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import androidx.core.app.ActivityCompat
import permission.PermissionManager

/** Sends the request stored under [requestCode] to the system prompt once the rationale was read. */
class PermissionRequestTask(private val manager: PermissionManager, private val requestCode: Int) {
    fun onRationaleProvided() {
        val activity = manager.getActivity() ?: return
        val request = manager.requests[requestCode] ?: return
        ActivityCompat.requestPermissions(activity, request.result.getPermissions(), requestCode)
    }
}

/** Goes on with [task] when the rationale dialog is closed. */
class RationaleListener(private val task: PermissionRequestTask) {
    fun onRationaleDismissed() = task.onRationaleProvided()
}

/** The rationale dialog: "title", "message" (HTML when "has_html"), "button_text" (OK if null). */
@Suppress("DEPRECATION")
class RationaleDialogFragment : DialogFragment() {
    @JvmField
    var listener: RationaleListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = arguments ?: Bundle()
        val message = args.getString("message").orEmpty()
        return AlertDialog.Builder(activity)
            .setTitle(args.getString("title"))
            .setMessage(if (args.getBoolean("has_html")) Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY) else message)
            .setPositiveButton(args.getString("button_text") ?: getString(android.R.string.ok), null)
            .create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onRationaleDismissed()
        listener = null
    }
}

/**
 * Joins [request] to [pending], which already asks for all its permissions: the pending request's
 * answer goes to its own listener and then, for the joined request's permissions, to [request]'s.
 */
class ChainedRequest(
    private val pendingListener: PermissionManager.ResultListener,
    private val request: PermissionManager.Request,
    private val pending: PermissionManager.Request,
) : PermissionManager.ResultListener {
    override fun onResult(result: PermissionManager.Result) {
        pendingListener.onResult(result)
        for (permission in request.result.statuses.keys) {
            pending.result.statuses[permission]?.let { request.result.statuses[permission] = it }
        }
        request.listener.onResult(request.result)
    }

    override fun onRationaleNeeded(task: PermissionRequestTask, vararg permissions: String) =
        pendingListener.onRationaleNeeded(task, *permissions)
}
