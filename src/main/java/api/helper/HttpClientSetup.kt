package api.helper

import api.helper.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttpConfig
import js.j0

/**
 * Configures the OkHttp-backed client. Plugins are installed in the order of the statements below.
 */
class HttpClientSetup : (HttpClientConfig<OkHttpConfig>) -> Unit {
    /**
     * Fixed at false, so the two logging installs never run.
     */
    private val logging: Boolean = false

    override fun invoke(builder: HttpClientConfig<OkHttpConfig>) {

        //add plugin
        builder.install(ks.d_2.d, PluginInstaller(builder))

        //install timeout
        builder.install(j0.d, TimeoutSettings)

        //install logging
        if(logging) {
            builder.install(ms.i_2.e, LoggingInstaller)
            builder.install(ns.d_2.b, ResponseLoggerInstaller)

        }

        // The validator gets a Json built with JsonConfig's setting.
        val json = androidx.activity.v_2.c(JsonConfig)

        //install response validator

        builder.install(js.n_2.d, ValidatorConfigurer(json))

    }
}
