/*
 * Function object for Ktor's per-request timeout block; fetchNoteBirthday uses it to cap its
 * request at the given milliseconds.
 */
package api.helper

import io.ktor.client.plugins.HttpTimeout

class NoteBirthdayTimeoutConfig(private val timeoutMillis: Long) : (HttpTimeout.HttpTimeoutCapabilityConfiguration) -> Unit{
    override fun invoke(timeoutConfig: HttpTimeout.HttpTimeoutCapabilityConfiguration){
        // apply the timeout to the request
        timeoutConfig.requestTimeoutMillis = timeoutMillis
    }
}
