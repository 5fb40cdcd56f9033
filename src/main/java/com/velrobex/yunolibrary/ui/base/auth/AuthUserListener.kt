/*
 * Reports each login of a different user to its activity, storing the user as currentUser first.
 */
package com.velrobex.yunolibrary.ui.base.auth

import com.velrobex.auth.YunoUser
import auth.LoginCallback

class AuthUserListener(
    private val activity: BaseAuthAdsActivity<*, *>,
) : LoginCallback {

    override fun onLoggedIn(user: YunoUser) {
        val currentUser = activity.currentUser
        if (currentUser != null) {
            // An equal hashCode counts as the same user, so the call returns without storing the
            // user or calling onUserChanged.
            if (currentUser.hashCode() == user.hashCode()) {
                // User hasn't changed.
                return
            }
        }
        activity.currentUser = user
        activity.onUserChanged(user)
    }

    override fun onError(status: String) {
    }
}
