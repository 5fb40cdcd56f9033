/*
 * Returns a new OkHttp logging interceptor at BODY level, which logs full request and response
 * bodies.
 */
package api.helper

import okhttp3.logging.HttpLoggingInterceptor

object LoggingInterceptorFactory: () -> HttpLoggingInterceptor {

    override fun invoke(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY) // Log request and response bodies
    }
}
