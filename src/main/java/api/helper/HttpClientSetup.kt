/*
 * Configures a Ktor client on the OkHttp engine. It installs content negotiation, timeouts and a
 * response validator, and adds request and response logging only when the logging flag is set.
 */
package api.helper

import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.plugins.HttpCallValidator
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.observer.ResponseObserver
import kotlinx.serialization.json.Json

class HttpClientSetup : (HttpClientConfig<OkHttpConfig>) -> Unit {
    /**
     * Held at false, so the Logging and ResponseObserver plugins below are not installed.
     */
    private val logging: Boolean = false

    override fun invoke(builder: HttpClientConfig<OkHttpConfig>) {

        //add plugin
        builder.install(ContentNegotiation, PluginInstaller(builder))

        //install timeout
        builder.install(HttpTimeout, TimeoutSettings)

        //install logging
        if(logging) {
            builder.install(Logging, LoggingInstaller)
            builder.install(ResponseObserver, ResponseLoggerInstaller)

        }

        // ValidatorConfigurer receives a Json built from JsonConfig, which ignores unknown keys
        // when decoding.
        val json = Json(builderAction = JsonConfig)

        //install response validator

        builder.install(HttpCallValidator, ValidatorConfigurer(json))

    }
}
