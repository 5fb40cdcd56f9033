package com.velrobex.yunolibrary.ui.base.auth

import android.os.Bundle
import auth.AuthUtil
import auth.LoginCallback
import com.google.android.gms.internal.ads.tr_2
import com.velrobex.auth.YunoUser
import com.velrobex.yunolibrary.ui.base.ads.BaseAdsNonMvvmActivity
import kotlinx.coroutines.launch

/**
 * Base activity that starts the login once it has been created and reports each change of the
 * logged in user.
 */
abstract class BaseAuthAdsNonMvvmActivity : BaseAdsNonMvvmActivity() {

    var currentUser: YunoUser? = null

    /**
     * Registration happens at construction time, ahead of every lifecycle callback.
     */
    init {
        // Setup Login launcher.
        AuthUtil.getIapHelper().registerLoginLauncher(this)
    }

    /**
     * Final, so the login start cannot be replaced. Subclasses only implement onUserChanged.
     */
    final override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        tr_2.u(this).launch {
            AuthUtil.silentLogin(
                activity = this@BaseAuthAdsNonMvvmActivity,
                callback = object : LoginCallback {
                    override fun onLoggedIn(user: YunoUser) {
                        // A user with the same hashCode as the stored one is treated as unchanged
                        // and not reported. While currentUser is null, any user is reported.
                        if (currentUser != null) {
                            if (currentUser.hashCode() == user.hashCode()) {
                                // User hasn't changed.
                                return
                            }
                        }
                        // Set first, so currentUser matches the argument inside onUserChanged.
                        currentUser = user
                        onUserChanged(user)
                    }

                    override fun onError(status: String) {
                        // Errors are ignored here.
                    }
                },
                forceLogin = false,
            )
        }
    }

    /**
     * Called when the logged in user changes.
     *
     * @param user The currently logged in user, or null once signed out.
     */
    abstract fun onUserChanged(user: YunoUser?)
}
