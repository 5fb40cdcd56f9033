package com.velrobex.yunolibrary.ui.base.auth

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import auth.AuthUtil
import auth.LoginCallback
import com.google.android.gms.internal.ads.tr_2
import com.velrobex.auth.YunoUser
import com.velrobex.yunolibrary.ui.base.iap.BaseIapAdsActivity
import iap.ads.BaseIapAdsViewModel
import kotlinx.coroutines.launch

/**
 * Base activity that starts the login once it has been created and reports each change of the
 * logged in user.
 *
 * @param T The databinding class name defined in xml file.
 * @param V The view model class extending BaseIapAdsViewModel.
 */
abstract class BaseAuthIapAdsActivity<T : ViewDataBinding, V : BaseIapAdsViewModel<*, *>> :
    BaseIapAdsActivity<T, V>() {

    var currentUser: YunoUser? = null

    /**
     * Registration takes place during construction, before any lifecycle callback runs.
     */
    init {
        // Setup Login launcher.
        AuthUtil.getIapHelper().registerLoginLauncher(this)
    }

    /**
     * Final, so the point where login starts stays fixed after super.onPostCreate. Subclasses
     * receive users through onUserChanged.
     */
    final override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        tr_2.u(this).launch {
            AuthUtil.silentLogin(
                activity = this@BaseAuthIapAdsActivity,
                callback = object : LoginCallback {
                    override fun onLoggedIn(user: YunoUser) {
                        // With a stored user, a new one counts as changed only when its hashCode
                        // differs. With none stored, the user is always accepted and reported.
                        if (currentUser != null) {
                            if (currentUser.hashCode() == user.hashCode()) {
                                // User hasn't changed.
                                return
                            }
                        }
                        // Stored ahead of the callback, so currentUser equals the argument inside
                        // onUserChanged.
                        currentUser = user
                        onUserChanged(user)
                    }

                    // An error changes neither currentUser nor triggers onUserChanged.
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
