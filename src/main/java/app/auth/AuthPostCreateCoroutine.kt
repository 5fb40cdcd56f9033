/*
 * Runs a silent login for a plain auth activity without logging out first. Unlike the other
 * variants, a changed user is reported through onUserSignedIn rather than onUserChanged.
 */
package app.auth

import androidx.databinding.ViewDataBinding
import app.ui.base.BaseViewModel
import auth.AuthUtil
import auth.LoginCallback
import com.velrobex.auth.YunoUser
import com.velrobex.yunolibrary.ui.base.auth.BaseAuthActivity

class AuthPostCreateCoroutine(
    private val activity: BaseAuthActivity<ViewDataBinding, BaseViewModel<*, *>>
) {

    suspend operator fun invoke() {
        AuthUtil.silentLogin(
            activity = activity,
            callback = AuthUserCallback(activity),
            shouldLogoutBeforeLogin = false
        )
    }

    class AuthUserCallback(
        private val activity: BaseAuthActivity<ViewDataBinding, BaseViewModel<*, *>>
    ) : LoginCallback {

        override fun onLoggedIn(user: YunoUser) {
            val previousUser = activity.currentUser
            // A user object is stored only when none is held or its hash code differs from the
            // stored user's.
            if (previousUser == null || previousUser.hashCode() != user.hashCode()) {
                activity.currentUser = user
                activity.onUserSignedIn(
                    signedInUser = user
                )
            }
        }

        /**
         * Errors are dropped, and no sign-in notification is sent.
         */
        override fun onError(s: String) {
        }

    }

}
