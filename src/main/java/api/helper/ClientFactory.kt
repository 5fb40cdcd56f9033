/*
 * Each call returns a new, unconfigured OkHttpClient.Builder for the caller to customise.
 */
package api.helper

import okhttp3.OkHttpClient

object ClientFactory: () -> OkHttpClient.Builder {
    override fun invoke(): OkHttpClient.Builder {
        return OkHttpClient.Builder()
    }
}
