/*
 * Each call builds a new Ktor HttpClient on the OkHttp engine, configured by HttpClientSetup.
 */
package api.helper

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp

object HttpClientProvider: () -> HttpClient {
    override fun invoke(): HttpClient {
        return HttpClient(OkHttp, HttpClientSetup())
    }
}
