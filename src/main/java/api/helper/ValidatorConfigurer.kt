/*
 * Configures Ktor's HttpCallValidator to turn non-200 responses and request failures into
 * app-specific exceptions. validateResponse checks each status code. It decodes the ApiError JSON
 * body for 4xx and for 600 and above, and throws Ktor's own exceptions for 3xx and 5xx.
 * handleResponseException re-parses ClientRequestException messages into MyClientRequestException
 * and maps unknown hosts to NetworkConnectionException.
 */
package api.helper

import app.util2.Logger2
import com.velrobex.yunocalendar.revamp.data.remote.MyClientRequestException
import com.velrobex.yunocalendar.revamp.data.remote.model.NetworkConnectionException
import com.velrobex.yunocalendar.revamp.data.remote.model.exception.ApiError
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.HttpCallValidator
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import java.net.UnknownHostException
import kotlinx.serialization.json.Json

class ValidatorConfigurer (
    json: Json
): (HttpCallValidator.Config) -> Unit{
    /**
     * Decoder shared by both blocks below for ApiError bodies.
     */
    private val json: Json = json

    override fun invoke(config: HttpCallValidator.Config) {
        config.apply {
            validateResponse { response: HttpResponse ->
                val statusCode = response.status.value
                Logger2.log("validateResponse status code = $statusCode")
                // Only 200 skips reading the body; other 2xx codes still read it but match no
                // branch below, so they also pass.
                if (statusCode == 200) return@validateResponse
                // Read once up front for the 4xx and 600+ branches that parse it; the 3xx and 5xx
                // branches ignore it.
                val text: String = response.bodyAsText()
                when (statusCode) {
                    in 300..399 -> {
                        throw RedirectResponseException(response, "<no response text provided>")
                    }
                    in 400..499 -> {
                        // A 4xx body that is not valid ApiError JSON makes decodeFromString throw
                        // a serialization exception instead of MyClientRequestException.
                        val apiError = json.decodeFromString(ApiError.serializer(), text)
                        throw MyClientRequestException(
                            apiError.errorCode,
                            apiError.error,
                            apiError.message
                        )
                    }
                    in 500..599 -> {
                        throw ServerResponseException(response, "<no response text provided>")
                    }
                    in 600..Int.MAX_VALUE -> {
                        // Statuses of 600 and above get the same ApiError treatment as 4xx.
                        val apiError = json.decodeFromString(ApiError.serializer(), text)
                        throw MyClientRequestException(
                            apiError.errorCode,
                            apiError.error,
                            apiError.message
                        )
                    }
                }
            }
            // Every branch rethrows, so this handler only changes which exception the caller sees.
            handleResponseException { cause: Throwable ->
                when(cause){
                    is ClientRequestException -> {
                        // A null message becomes empty, which has no marker and so yields a
                        // MyClientRequestException with an empty message.
                        val message: String = cause.message ?: ""
                        if(!message.contains("Text: ")){
                            throw MyClientRequestException(message = message)
                        }
                        // The API error JSON follows the last "Text: " marker, with stray quotes around it
                        val cases = message.split("Text: ")
                        // Example: a message ending in Text: "{"error":"x"}" keeps only the part
                        // after the last marker, and the replacements strip the quote before { and
                        // after }, leaving {"error":"x"}.
                        val messageFiltered =  cases[cases.size - 1]
                            .replace("\"{\"","{\"")
                            .replace("\"}\"","\"}")
                        val apiError = json.decodeFromString(ApiError.serializer(), messageFiltered)
                        throw MyClientRequestException(
                            apiError.errorCode,
                            apiError.error,
                            apiError.message
                        )
                    }
                    is UnknownHostException -> {
                        // An unresolvable host name is reported as a network connection failure.
                        throw NetworkConnectionException()
                    }
                    else -> {
                        // Any other failure is rethrown unchanged.
                        throw cause
                    }
                }

            }
        }
    }
}
