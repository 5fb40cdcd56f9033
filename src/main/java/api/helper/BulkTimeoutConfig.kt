/*
 * Function object that applies a fixed request timeout, in milliseconds, to one Ktor request's
 * HttpTimeout settings.
 */
package api.helper

import io.ktor.client.plugins.HttpTimeout

class BulkTimeoutConfig(private val timeoutMillis: Long) : (HttpTimeout.HttpTimeoutCapabilityConfiguration) -> Unit{
    override fun invoke(timeoutConfig: HttpTimeout.HttpTimeoutCapabilityConfiguration){
        // apply the timeout to the request
        timeoutConfig.requestTimeoutMillis = timeoutMillis
    }
}
