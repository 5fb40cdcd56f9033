package api.helper

import io.ktor.client.features.logging.LogLevel
import io.ktor.client.features.logging.Logging

object LoggingInstaller : (Logging.Config) -> Unit {
    override fun invoke(config: Logging.Config) {
        config.apply {
            // KtorLogger holds no state, so a new instance per install costs nothing.
            logger = KtorLogger()
            level = LogLevel.ALL
        }
    }
}
