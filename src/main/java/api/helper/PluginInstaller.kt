package api.helper

import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.http.ContentType

class PluginInstaller(private val pluginHolder: HttpClientConfig<OkHttpConfig>): (ContentNegotiation.Config) -> Unit{
    override fun invoke(config: ContentNegotiation.Config) {
        config.apply {
            register(ContentType.Application.Json, ApiJsonSerializer(TrueFlagSetter))
        }
        // Chains the engine timeouts after the engine configuration set so far
        // Reads and writes the same delegated property, so the chained function replaces the one
        // it wraps.
        pluginHolder.engine(ClientEngineTimeouts)
    }
}
