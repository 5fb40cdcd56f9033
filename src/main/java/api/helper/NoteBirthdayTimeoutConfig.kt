package api.helper

import js.j0

/**
 * The value is in milliseconds, the same number fetchNoteBirthday passes to withTimeout.
 */
class NoteBirthdayTimeoutConfig(private val timeoutMillis: Long) : (j0.b_2) -> Unit{
    override fun invoke(timeoutConfig: j0.b_2){
        // apply the timeout to the request
        timeoutConfig.e(timeoutMillis)
    }
}
