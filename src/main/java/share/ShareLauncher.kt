package share

import android.content.Context

/**
 * An analytics sink registered in j90.d: screen views, events and user properties.
 */
interface ShareLauncher {
    /** Sets the user property [appId] to [value]. */
    fun shareToApp(context: Context, appId: String, value: String)

    /** Records a screen view of [url], with an optional [name]. */
    fun openUrl(context: Context, url: String, name: String?)

    /** Records the event [action] of [category]. */
    fun sendMessage(context: Context, category: String, action: String)
}
