package api.helper

import js.j0

/**
 * Same body as NoteBirthdayTimeoutConfig. Only the class name differs.
 */
class BulkTimeoutConfig(private val timeoutMillis: Long) : (j0.b_2) -> Unit{
    override fun invoke(timeoutConfig: j0.b_2){
        // apply the timeout to the request
        timeoutConfig.e(timeoutMillis)
    }
}
