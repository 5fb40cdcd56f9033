/*
 * Supplies an OkHttp engine configuration block that sets a 5-second connect timeout and a
 * 10-second read timeout.
 */
package api.helper

import io.ktor.client.engine.okhttp.OkHttpConfig
import java.util.concurrent.TimeUnit

object ClientEngineTimeouts : (OkHttpConfig) -> Unit {
    override fun invoke(engine: OkHttpConfig) {
        engine.config {
            connectTimeout(5000, TimeUnit.MILLISECONDS)
            readTimeout(10000, TimeUnit.MILLISECONDS)
        }
    }
}
