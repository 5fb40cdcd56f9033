/*
 * Runs a silent login for a compose ads activity without logging out first. The nested callback
 * stores and announces the logged-in user only when it differs from the one already held.
 */
package app.auth

import app.ads.DataManagedBase
import auth.AuthUtil
import auth.LoginCallback
import com.velrobex.auth.YunoUser
import com.velrobex.yunolibrary.ui.base.auth.BaseAuthAdsComposeActivity

class AuthAdsComposePostCreateCoroutine(
    private val activity: BaseAuthAdsComposeActivity<DataManagedBase<*, *>>
) {

    suspend operator fun invoke() {
        AuthUtil.silentLogin(
            activity = activity,
            callback = AuthAdsComposeUserCallback(activity),
            shouldLogoutBeforeLogin = false
        )
    }

    class AuthAdsComposeUserCallback(
        private val activity: BaseAuthAdsComposeActivity<DataManagedBase<*, *>>
    ) : LoginCallback {

        override fun onLoggedIn(user: YunoUser) {
            val previousUser = activity.currentUser
            // Users are compared by hash code only, so a new user object with the stored user's
            // hash triggers no update or onUserChanged call.
            if (previousUser == null || previousUser.hashCode() != user.hashCode()) {
                activity.currentUser = user
                activity.onUserChanged(
                    user = user
                )
            }
        }

        /**
         * Login errors are ignored, and the activity keeps whatever user it had.
         */
        override fun onError(s: String) {
        }

    }

}
