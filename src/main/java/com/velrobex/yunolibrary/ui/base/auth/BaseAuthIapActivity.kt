package com.velrobex.yunolibrary.ui.base.auth

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import auth.AuthUtil
import auth.LoginCallback
import com.google.android.gms.internal.ads.tr_2
import com.velrobex.auth.YunoUser
import com.velrobex.yunolibrary.ui.base.iap.BaseIapActivity
import iap.ads.BaseIapAdsViewModel
import kotlinx.coroutines.launch

/**
 * Base activity that starts the login once it has been created and reports each change of the
 * logged in user.
 *
 * @param T The databinding class name defined in xml file.
 * @param V The view model class extending BaseIapAdsViewModel.
 */
abstract class BaseAuthIapActivity<T : ViewDataBinding, V : BaseIapAdsViewModel<*, *>> :
    BaseIapActivity<T, V>() {

    var currentUser: YunoUser? = null

    /**
     * Runs in the constructor, before onCreate and every other lifecycle callback.
     */
    init {
        // Setup Login launcher.
        AuthUtil.getIapHelper().registerLoginLauncher(this)
    }

    /**
     * Final: subclasses cannot change when the login starts, which is after super.onPostCreate.
     * They learn about users only through onUserChanged.
     */
    final override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        tr_2.u(this).launch {
            AuthUtil.silentLogin(
                activity = this@BaseAuthIapActivity,
                callback = object : LoginCallback {
                    override fun onLoggedIn(user: YunoUser) {
                        // Duplicates are detected by hashCode alone. A user whose hashCode equals
                        // the stored one's is dropped, and the first user is always accepted.
                        if (currentUser != null) {
                            if (currentUser.hashCode() == user.hashCode()) {
                                // User hasn't changed.
                                return
                            }
                        }
                        // Updated before the callback, so currentUser already holds this user
                        // inside onUserChanged.
                        currentUser = user
                        onUserChanged(user)
                    }

                    // On error, currentUser keeps its last value and no callback is made.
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
