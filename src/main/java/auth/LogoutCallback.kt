/*
 * Result of a sign-out: success or failure, with no further detail.
 */
package auth

interface LogoutCallback {
    fun onFailure()

    fun onSuccess()
}
