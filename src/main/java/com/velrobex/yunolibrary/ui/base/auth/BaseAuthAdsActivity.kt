package com.velrobex.yunolibrary.ui.base.auth

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.ViewDataBinding
import auth.AuthUtil
import app.base.ui.BaseAdsViewModel
import com.google.android.gms.internal.ads.tr_2
import com.velrobex.auth.YunoUser
import com.velrobex.yunolibrary.ui.base.ads.BaseAdsActivity
import kotlinx.coroutines.launch

/**
 * Base activity that starts the login once it has been created and reports each change of the
 * logged in user.
 *
 * @param T The databinding class name defined in xml file.
 * @param V The view model class extending BaseAdsViewModel.
 */
abstract class BaseAuthAdsActivity<T : ViewDataBinding, V : BaseAdsViewModel<*>> :
    BaseAdsActivity<T, V>() {

    /**
     * Created during construction, before any lifecycle callback, and kept as a public property.
     */
    @JvmField
    val signInLauncher: ActivityResultLauncher<Intent> = AuthUtil.getIapHelper().registerLoginLauncher(this)

    var currentUser: YunoUser? = null

    final override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        observeCurrentUser()
    }

    /**
     * Open. An override that does not call super starts no login here, so AuthUserListener never
     * reaches onUserChanged through this method.
     */
    open fun observeCurrentUser() {
        tr_2.u(this).launch {
            AuthUtil.silentLogin(
                activity = this@BaseAuthAdsActivity,
                callback = AuthUserListener(this@BaseAuthAdsActivity),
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
