/*
 * Configures the Ktor Logging plugin to send its output through KtorLogger and log everything,
 * including headers and bodies.
 */
package api.helper

import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging

object LoggingInstaller : (Logging.Config) -> Unit {
    override fun invoke(config: Logging.Config) {
        config.apply {
            logger = KtorLogger()
            level = LogLevel.ALL
        }
    }
}
