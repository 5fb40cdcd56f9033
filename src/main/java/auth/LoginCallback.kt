package auth

import com.velrobex.auth.YunoUser

/**
 * Result of a sign-in: the signed-in user, or an error status (may be empty).
 */
interface LoginCallback {
    fun onError(status: String)
    fun onLoggedIn(user: YunoUser)
}
