package messages

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment

/**
 * Shows [message] as a short toast on a screen (an activity or a fragment's activity), unless
 * the screen is gone. [kind] tells which of the screen's messages it is.
 */
class MessageTask private constructor(
    private val host: () -> Context?,
    val kind: Int,
    private val message: String,
) : Runnable {

    constructor(activity: Activity, kind: Int, message: String) :
        this({ activity.takeUnless { it.isFinishing } }, kind, message)

    constructor(fragment: Fragment, kind: Int, message: String) :
        this({ fragment.activity?.takeUnless { it.isFinishing } }, kind, message)

    override fun run() {
        val context = host() ?: return
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
