package com.velrobex.yunolibrary.ui.base.auth

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import auth.AuthUtil
import auth.LoginCallback
import com.google.android.gms.internal.ads.tr_2
import com.velrobex.auth.YunoUser
import com.velrobex.yunolibrary.ui.base.BaseActivity
import kotlinx.coroutines.launch
import app.ui.base.BaseViewModel

/**
 * Base activity that starts the login once it has been created and reports each change of the
 * logged in user.
 *
 * @param T The databinding class name defined in xml file.
 * @param V The view model class extending BaseViewModel.
 */
abstract class BaseAuthActivity<T : ViewDataBinding, V : BaseViewModel<*>> : BaseActivity<T, V>() {

    var currentUser: YunoUser? = null

    /**
     * Registration runs during construction, before onCreate or any other lifecycle callback of
     * this activity.
     */
    init {
        // Setup Login launcher.
        AuthUtil.getIapHelper().registerLoginLauncher(this)
    }

    /**
     * Final, so subclasses react through onUserSignedIn instead. The login starts only after
     * super.onPostCreate has returned.
     */
    final override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        tr_2.u(this).launch {
            AuthUtil.silentLogin(
                activity = this@BaseAuthActivity,
                callback = object : LoginCallback {
                    override fun onLoggedIn(user: YunoUser) {
                        // A user counts as unchanged when its hashCode equals the stored user's.
                        // The first user after creation is always stored and reported.
                        if (currentUser != null) {
                            if (currentUser.hashCode() == user.hashCode()) {
                                // User hasn't changed.
                                return
                            }
                        }
                        // Stored before the callback, so currentUser already holds the new user
                        // inside onUserSignedIn.
                        currentUser = user
                        onUserSignedIn(user)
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
     * @param currentUser The currently logged in user.
     */
    abstract fun onUserSignedIn(currentUser: YunoUser)
}
