/*
 * Configures the ResponseObserver plugin so that every received response has its numeric HTTP
 * status code logged through Logger2.
 */
package api.helper

import app.util2.Logger2
import io.ktor.client.plugins.observer.ResponseObserver

object ResponseLoggerInstaller: (ResponseObserver.Config) -> Unit {
    override fun invoke(config: ResponseObserver.Config) {
        config.apply {
            onResponse {
                Logger2.log("HTTP status: ${it.status.value}")
            }
        }
    }
}
