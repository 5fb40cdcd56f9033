// Stand-in for the in-app browser library's page builder (not served by any registry): it opens
// the page in the app's own WebViewActivity, which draws its own toolbar, so the look settings
// below are only kept.
package browser

import android.content.Context
import android.content.Intent
import com.velrobex.yunocalendar.activity.WebViewActivity

class WebPageBuilder(private val context: Context) {
    @JvmField var progressVisible: Boolean? = null
    @JvmField var backButtonVisible: Boolean? = null
    @JvmField var forwardButtonVisible: Boolean? = null
    @JvmField var menuVisible: Boolean? = null
    @JvmField var urlVisible: Boolean? = null
    @JvmField var title: String? = null
    private var themeColor: Int? = null
    private val hiddenMenuItems = mutableSetOf<String>()

    fun hideShareMenuItem() = apply { hiddenMenuItems.add("share") }
    fun hideCopyMenuItem() = apply { hiddenMenuItems.add("copy") }
    fun hideOpenWithMenuItem() = apply { hiddenMenuItems.add("open_with") }
    fun hideRefreshMenuItem() = apply { hiddenMenuItems.add("refresh") }
    fun setThemeColor(color: Int) = apply { themeColor = color }

    /** Opens [url] in WebViewActivity (new task when [context] is not an activity). */
    fun show(url: String) {
        val intent = Intent(context, WebViewActivity::class.java).putExtra("urlKey", url)
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
