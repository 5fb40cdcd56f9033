/*
 * Each invocation creates a new OkHttpClient with default settings.
 */
package api.helper

import okhttp3.OkHttpClient

class OkHttpClientFactory: () -> OkHttpClient {
    override fun invoke(): OkHttpClient {
        return OkHttpClient()
    }
}
