/*
 * Passes sign-in results to an optional callback, first storing each signed-in user in
 * AuthUtil.currentUser.
 */
package auth

import com.velrobex.auth.YunoUser

class ForwardingLoginCallback(val callback: LoginCallback?) : LoginCallback {

    override fun onError(errorCode: String) {
        callback?.onError(errorCode)
    }

    override fun onLoggedIn(user: YunoUser) {
        AuthUtil.currentUser = user
        callback?.onLoggedIn(user)
    }
}
