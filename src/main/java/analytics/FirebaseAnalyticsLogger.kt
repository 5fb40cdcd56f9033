/*
 * Implements ShareLauncher by recording each call in Firebase Analytics: shareToApp sets a user
 * property, openUrl logs a screen view and sendMessage turns a category and action into an event.
 * All three reach Firebase only through getAnalytics, which builds the shared instance on first
 * use.
 */
package analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import share.ShareLauncher
import java.util.Locale

internal class FirebaseAnalyticsLogger(context: Context) : ShareLauncher {

    /**
     * Built on the first getAnalytics call, so constructing the logger touches no Firebase API;
     * collection is switched on once, at that moment.
     */
    private val analytics: Lazy<FirebaseAnalytics> = lazy {
        FirebaseAnalytics.getInstance(context).apply {
            setAnalyticsCollectionEnabled(true)
        }
    }

    fun getAnalytics(): FirebaseAnalytics = analytics.value

    override fun shareToApp(
        context: Context,
        appId: String,
        value: String,
    ) {
        // appId serves as the user property name and value as its value.
        getAnalytics().setUserProperty(appId, value)
    }

    override fun openUrl(
        context: Context,
        url: String,
        name: String?,
    ) {
        val firebaseAnalytics = getAnalytics()
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, url)
        // A null name just leaves VALUE out of the bundle.
        name?.let { bundle.putString(FirebaseAnalytics.Param.VALUE, it) }
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    override fun sendMessage(
        context: Context,
        category: String,
        action: String,
    ) {
        // Checks run in order on text lowercased with Locale.ROOT, and the first match wins:
        // category "Login" with action "share_tap" logs SHARE, not LOGIN.
        if (category.lowercase(Locale.ROOT).contains("share") || action.lowercase(Locale.ROOT).contains("share")) {
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.VALUE, action)
            getAnalytics().logEvent(FirebaseAnalytics.Event.SHARE, bundle)
        } else if (category.lowercase(Locale.ROOT).contains("login") || action.lowercase(Locale.ROOT).contains("login")) {
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.VALUE, action)
            getAnalytics().logEvent(FirebaseAnalytics.Event.LOGIN, bundle)
        } else if (category.lowercase(Locale.ROOT).contains("register") || action.lowercase(Locale.ROOT).contains("register")) {
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.VALUE, action)
            getAnalytics().logEvent(FirebaseAnalytics.Event.SIGN_UP, bundle)
        } else {
            // Anything unmatched is logged with the action string itself as the event name, and
            // the category goes under the custom key "Category".
            val bundle = Bundle()
            bundle.putString("Category", category)
            bundle.putString(FirebaseAnalytics.Param.VALUE, action)
            getAnalytics().logEvent(action, bundle)
        }
    }
}
