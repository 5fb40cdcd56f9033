/*
 * Forwards each Ktor client log message to Logger2, prefixed to mark its source.
 */
package api.helper

import app.util2.Logger2
import io.ktor.client.plugins.logging.Logger

class KtorLogger: Logger {
    override fun log(message: String) {
        Logger2.log("Logger Ktor => $message")
    }
}
