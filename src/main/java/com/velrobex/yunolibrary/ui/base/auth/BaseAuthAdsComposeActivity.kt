package com.velrobex.yunolibrary.ui.base.auth

import android.os.Bundle
import app.ads.DataManagedBase
import auth.AuthUtil
import auth.LoginCallback
import com.google.android.gms.internal.ads.tr_2
import com.velrobex.auth.YunoUser
import com.velrobex.yunolibrary.ui.base.ads.BaseAdsComposeActivity
import kotlinx.coroutines.launch

/**
 * Base activity that starts the login once it has been created and reports each change of the
 * logged in user.
 *
 * @param V The view model class extending [DataManagedBase].
 */
abstract class BaseAuthAdsComposeActivity<V : DataManagedBase<*, *>> :
    BaseAdsComposeActivity<V>() {

    var currentUser: YunoUser? = null

    /**
     * Runs while the activity is being constructed, before onCreate.
     */
    init {
        // Setup Login launcher.
        AuthUtil.getIapHelper().registerLoginLauncher(this)
    }

    /**
     * Final, so subclasses get users only through onUserChanged. The login coroutine starts after
     * super.onPostCreate.
     */
    final override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        tr_2.u(this).launch {
            AuthUtil.silentLogin(
                activity = this@BaseAuthAdsComposeActivity,
                callback = object : LoginCallback {
                    override fun onLoggedIn(user: YunoUser) {
                        // The first reported user always passes, since currentUser starts null.
                        // Later users pass only when their hashCode differs from the stored one's.
                        if (currentUser != null) {
                            if (currentUser.hashCode() == user.hashCode()) {
                                // User hasn't changed.
                                return
                            }
                        }
                        // Assigned before onUserChanged runs, so the override sees the new
                        // currentUser.
                        currentUser = user
                        onUserChanged(user)
                    }

                    // An error leaves currentUser unchanged and calls no onUserChanged.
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
