package com.velrobex.yunolibrary.ui.base.auth

import android.os.Bundle
import auth.AuthUtil
import auth.LoginCallback
import com.google.android.gms.internal.ads.tr_2
import com.velrobex.auth.YunoUser
import com.velrobex.yunolibrary.ui.base.iap.BaseIapAdsNonMvvmActivity
import kotlinx.coroutines.launch

/**
 * Base activity that starts the login once it has been created and reports each change of the
 * logged in user.
 */
abstract class BaseAuthIapAdsNonMvvmActivity : BaseIapAdsNonMvvmActivity() {

    var currentUser: YunoUser? = null

    /**
     * Registration happens while the activity is constructed, before onCreate.
     */
    init {
        // Setup Login launcher.
        AuthUtil.getIapHelper().registerLoginLauncher(this)
    }

    /**
     * Final, so the login always starts after super.onPostCreate. Subclasses only implement
     * onUserChanged.
     */
    final override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        tr_2.u(this).launch {
            AuthUtil.silentLogin(
                activity = this@BaseAuthIapAdsNonMvvmActivity,
                callback = object : LoginCallback {
                    override fun onLoggedIn(user: YunoUser) {
                        // Equal hash codes mean the same user and nothing is reported. A null
                        // currentUser lets any user through.
                        if (currentUser != null) {
                            if (currentUser.hashCode() == user.hashCode()) {
                                // User hasn't changed.
                                return
                            }
                        }
                        // Set first, so currentUser already matches the user passed to
                        // onUserChanged.
                        currentUser = user
                        onUserChanged(user)
                    }

                    // An error keeps currentUser as it was and reports nothing.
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
