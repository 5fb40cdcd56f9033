/*
 * Updates the activity's current user after a login reports a different user, then passes the
 * outcome on to the optional delegate.
 */
package app.auth

import auth.LoginCallback
import com.velrobex.auth.YunoUser
import com.velrobex.yunolibrary.ui.base.auth.BaseAuthAdsActivity

class AuthAdsUserCallback(
    private val activity: BaseAuthAdsActivity<*, *>,
    private val delegate: LoginCallback?
) : LoginCallback {

    override fun onError(s: String) {
        delegate?.onError(s)
    }

    override fun onLoggedIn(user: YunoUser) {
        val previousUser = activity.currentUser
        if (previousUser == null || previousUser.hashCode() != user.hashCode()) {
            activity.currentUser = user
            activity.onUserChanged(
                user = user
            )
        }

        // After the hash check, currentUser is either the new user or a stored one with an equal
        // hash, so the delegate may get the earlier object.
        delegate?.onLoggedIn(
            user = activity.currentUser!!
        )
    }

}
