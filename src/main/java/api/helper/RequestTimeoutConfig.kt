/*
 * Function object that sets a request's Ktor timeout to the given milliseconds when passed to its
 * timeout block.
 */
package api.helper

import io.ktor.client.plugins.HttpTimeout

class RequestTimeoutConfig(private val timeoutMillis: Long) : (HttpTimeout.HttpTimeoutCapabilityConfiguration) -> Unit{
    override fun invoke(timeoutConfig: HttpTimeout.HttpTimeoutCapabilityConfiguration){
        // apply the timeout to the request
        timeoutConfig.requestTimeoutMillis = timeoutMillis
    }
}
