package api.helper

import io.ktor.client.plugins.HttpTimeout

object TimeoutSettings : (HttpTimeout.HttpTimeoutCapabilityConfiguration) -> Unit {
    override fun invoke(config: HttpTimeout.HttpTimeoutCapabilityConfiguration) {
        config.apply {
            requestTimeoutMillis = 10000L
            // Each value is validated, then written through its property delegate
            // Validation comes before each write, so a rejected value never reaches the property.
            connectTimeoutMillis = 5000L
            socketTimeoutMillis = 10000L
        }
    }
}
