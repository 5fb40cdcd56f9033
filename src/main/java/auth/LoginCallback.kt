package auth

import com.velrobex.auth.YunoUser

/**
 * user may be null. errorCode may be null or empty.
 */
interface LoginCallback {
    fun onError(errorCode: String?)
    fun onLoggedIn(user: YunoUser?)
}
