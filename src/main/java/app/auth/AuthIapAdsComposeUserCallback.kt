/*
 * Handles login results for the main activity through its base auth type. A user with a new hash
 * is stored and announced, then the delegate is told, and errors go straight to the delegate.
 */
package app.auth

import auth.LoginCallback
import com.velrobex.auth.YunoUser
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity
import com.velrobex.yunocalendar.revamp.ui.main.SignInResultListener
import com.velrobex.yunolibrary.ui.base.auth.BaseAuthIapAdsComposeActivity
import iap.ads.BaseIapAdsComposeViewModel

class AuthIapAdsComposeUserCallback(
    activity: Main2Activity,
    delegate: SignInResultListener?
) : LoginCallback {

    /**
     * The cast throws ClassCastException if the given Main2Activity is not that base type, so a
     * failed cast stops construction.
     */
    private val activity = activity as BaseAuthIapAdsComposeActivity<BaseIapAdsComposeViewModel<*, *>>

    /**
     * Storing the listener here without a cast means SignInResultListener must be a LoginCallback.
     */
    private val delegate: LoginCallback? = delegate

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

        // The !! is non-null at this point, because the branch above sets currentUser whenever it
        // was null.
        delegate?.onLoggedIn(
            user = activity.currentUser!!
        )
    }

}
