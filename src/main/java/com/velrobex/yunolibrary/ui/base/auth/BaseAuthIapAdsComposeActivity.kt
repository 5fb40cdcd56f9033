package com.velrobex.yunolibrary.ui.base.auth

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import auth.AuthUtil
import auth.LoginCallback
import com.google.android.gms.internal.ads.tr_2
import com.velrobex.auth.YunoUser
import com.velrobex.yunolibrary.ui.base.iap.BaseIapAdsComposeActivity
import iap.ads.BaseIapAdsComposeViewModel
import kotlinx.coroutines.launch

/**
 * Base activity that starts the login once it has been created and reports each change of the
 * logged in user.
 *
 * @param V The view model class extending BaseIapAdsComposeViewModel.
 */
abstract class BaseAuthIapAdsComposeActivity<V : BaseIapAdsComposeViewModel<*, *>> :
    BaseIapAdsComposeActivity<V>() {

    var currentUser: YunoUser? = null

    /**
     * Created at construction, before any lifecycle callback, and kept as a public property
     * instead of being discarded.
     */
    val signInLauncher: ActivityResultLauncher<Intent> = AuthUtil.getIapHelper().registerLoginLauncher(this)

    /**
     * Final, so subclasses cannot move the login start, which follows super.onPostCreate. They
     * respond through onUserChanged.
     */
    final override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        tr_2.u(this).launch {
            AuthUtil.silentLogin(
                activity = this@BaseAuthIapAdsComposeActivity,
                callback = object : LoginCallback {
                    override fun onLoggedIn(user: YunoUser) {
                        // A user is reported only when none is stored yet or its hashCode differs
                        // from the stored user's.
                        if (currentUser != null) {
                            if (currentUser.hashCode() == user.hashCode()) {
                                // User hasn't changed.
                                return
                            }
                        }
                        // Assigned before onUserChanged, so the override and any reader of
                        // currentUser see the same user.
                        currentUser = user
                        onUserChanged(user)
                    }

                    // Errors neither clear currentUser nor call onUserChanged.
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
