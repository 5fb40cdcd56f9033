/*
 * Wraps a logout callback: either outcome clears the activity's current user before the optional
 * delegate is told, and only success also reports a user change with null.
 */
package app.auth

import auth.LogoutCallback
import com.velrobex.yunolibrary.ui.base.auth.BaseAuthAdsActivity

class AuthAdsCallback(
    private val activity: BaseAuthAdsActivity<*, *>,
    private val delegate: LogoutCallback?
) : LogoutCallback {

    override fun onFailure() {
        activity.currentUser = null
        delegate?.onFailure()
    }

    override fun onSuccess() {
        activity.currentUser = null
        activity.onUserChanged(
            user = null
        )
        delegate?.onSuccess()
    }

}
