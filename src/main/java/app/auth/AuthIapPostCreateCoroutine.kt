/*
 * Performs a silent login for an in-app purchase activity without logging out first. Its callback
 * sets the activity's current user and notifies onUserChanged only when the user is new by hash
 * code.
 */
package app.auth

import androidx.databinding.ViewDataBinding
import auth.AuthUtil
import auth.LoginCallback
import com.velrobex.auth.YunoUser
import com.velrobex.yunolibrary.ui.base.auth.BaseAuthIapActivity
import iap.ads.BaseIapAdsModel

class AuthIapPostCreateCoroutine(
    private val activity: BaseAuthIapActivity<ViewDataBinding, BaseIapAdsModel<*, *>>
) {

    suspend operator fun invoke() {
        AuthUtil.silentLogin(
            activity = activity,
            callback = AuthIapUserCallback(activity),
            shouldLogoutBeforeLogin = false
        )
    }

    class AuthIapUserCallback(
        private val activity: BaseAuthIapActivity<ViewDataBinding, BaseIapAdsModel<*, *>>
    ) : LoginCallback {

        override fun onLoggedIn(user: YunoUser) {
            val previousUser = activity.currentUser
            // For example, a stored user with hash 42 and an incoming user with hash 42 cause no
            // update.
            if (previousUser == null || previousUser.hashCode() != user.hashCode()) {
                activity.currentUser = user
                activity.onUserChanged(
                    user = user
                )
            }
        }

        /**
         * Login errors do nothing, so the current user stays as it was.
         */
        override fun onError(s: String) {
        }

    }

}
