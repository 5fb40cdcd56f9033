/*
 * Starts a silent login for a non-MVVM ads activity without logging out first. The nested callback
 * updates the activity's user and calls onUserChanged only when the login brings a different user.
 */
package app.auth

import auth.AuthUtil
import auth.LoginCallback
import com.velrobex.auth.YunoUser
import com.velrobex.yunolibrary.ui.base.auth.BaseAuthAdsNonMvvmActivity

class AuthAdsNonMvvmPostCreateCoroutine(
    private val activity: BaseAuthAdsNonMvvmActivity
) {

    suspend operator fun invoke() {
        AuthUtil.silentLogin(
            activity = activity,
            callback = AuthAdsNonMvvmUserCallback(activity),
            shouldLogoutBeforeLogin = false
        )
    }

    class AuthAdsNonMvvmUserCallback(
        private val activity: BaseAuthAdsNonMvvmActivity
    ) : LoginCallback {

        override fun onLoggedIn(user: YunoUser) {
            val previousUser = activity.currentUser
            // The null check covers the first login; after that, a differing hash code is the only
            // sign of a new user.
            if (previousUser == null || previousUser.hashCode() != user.hashCode()) {
                activity.currentUser = user
                activity.onUserChanged(
                    user = user
                )
            }
        }

        /**
         * Errors are swallowed, and currentUser is left unchanged.
         */
        override fun onError(s: String) {
        }

    }

}
