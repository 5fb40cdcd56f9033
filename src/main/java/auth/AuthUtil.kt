/*
 * Holds the process-wide AuthLauncher and the signed-in user, and wraps sign-in, sign-out and
 * silent sign-in around them. iapHelper must be set before use. When it is missing, login and
 * logout report failure through their callbacks, while getIapHelper throws. Each success path
 * updates currentUser before forwarding to the caller's callback.
 */
package auth

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import com.velrobex.auth.YunoUser
import app.util2.Logger2

object AuthUtil {

    @JvmStatic
    fun getIapHelper(): AuthLauncher {
        // Throws instead of returning null, so callers can use the result without a null check.
        return iapHelper ?: throw Exception("IapHelper is NULL. Please call init() in application.")
    }

    @JvmField
    var iapHelper: AuthLauncher? = null

    @JvmStatic
    fun login(
        activity: ComponentActivity,
        activityResultLauncher: ActivityResultLauncher<Intent>,
        callback: LoginCallback?
    ) {
        if (iapHelper == null) {
            Logger2.logError("IapHelper is NULL. Please call init() in application.")
            // The caller receives an empty error status when no launcher is set.
            callback?.onError("")
        } else {
            getIapHelper().launchSignIn(
                activity,
                activityResultLauncher,
                object : LoginCallback {
                    override fun onError(errorCode: String) {
                        callback?.onError(errorCode)
                    }

                    override fun onLoggedIn(user: YunoUser) {
                        currentUser = user
                        callback?.onLoggedIn(user)
                    }
                })
        }
    }

    @JvmStatic
    fun logout(activity: ComponentActivity, callback: LogoutCallback?) {
        if (iapHelper == null) {
            Logger2.logError("IapHelper is NULL. Please call init() in application.")
            callback?.onFailure()
        } else {
            // Sign-out goes through registerListener. currentUser is cleared only when that
            // listener reports success.
            getIapHelper().registerListener(activity, object : LogoutCallback {
                override fun onFailure() {
                    callback?.onFailure()
                }

                override fun onSuccess() {
                    currentUser = null
                    callback?.onSuccess()
                }

            })
        }
    }

    @JvmField
    var currentUser: YunoUser? = null

    suspend fun silentLogin(activity: AppCompatActivity, callback: LoginCallback?, forceLogin: Boolean) {
        // A user the repository already has is reported at once, and currentUser is left
        // unchanged.
        val user = getIapHelper().repository.getCurrentUser()
        if (user != null) {
            callback?.onLoggedIn(user)
            return
        }
        // Without forcing, only sign in when the repository allows a silent login
        if (!forceLogin && !getIapHelper().repository.shouldSilentLogin()) {
            return
        }
        if (iapHelper == null) {
            Logger2.logError("IapHelper is NULL. Please call init() in application.")
            callback?.onError("")
        } else {
            // ForwardingLoginCallback stores the user in currentUser before passing it on, as
            // login does.
            getIapHelper().configure(
                activity,
                ForwardingLoginCallback(
                    callback
                )
            )
        }
    }

}
