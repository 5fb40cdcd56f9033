package api.helper

import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.features.json.JsonFeature

class PluginInstaller(private val pluginHolder: HttpClientConfig<OkHttpConfig>): (JsonFeature.Config) -> Unit{
    override fun invoke(config: JsonFeature.Config) {
        config.apply {
            serializer = ApiJsonSerializer(TrueFlagSetter)
        }
        // Chains the engine timeouts after the engine configuration set so far
        // Reads and writes the same delegated property, so the chained function replaces the one
        // it wraps.
        pluginHolder.engine(ClientEngineTimeouts)
    }
}
