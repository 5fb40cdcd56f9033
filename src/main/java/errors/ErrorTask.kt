package errors

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/**
 * Shows the string resource [messageId] as a short toast on a screen (an activity or a fragment's
 * activity), unless the screen is gone. [kind] tells which of the screen's errors it is.
 */
class ErrorTask private constructor(
    @StringRes private val messageId: Int,
    val kind: Int,
    private val host: () -> Context?,
) : Runnable {

    constructor(@StringRes messageId: Int, kind: Int, activity: Activity) :
        this(messageId, kind, { activity.takeUnless { it.isFinishing } })

    constructor(@StringRes messageId: Int, kind: Int, fragment: Fragment) :
        this(messageId, kind, { fragment.activity?.takeUnless { it.isFinishing } })

    override fun run() {
        val context = host() ?: return
        Toast.makeText(context, messageId, Toast.LENGTH_SHORT).show()
    }
}
