package api.helper

import com.velrobex.yunocalendar.revamp.data.remote.MyClientRequestException
import com.velrobex.yunocalendar.revamp.data.remote.model.NetworkConnectionException
import com.velrobex.yunocalendar.revamp.data.remote.model.exception.ApiError
import io.ktor.client.features.ClientRequestException
import io.ktor.client.features.RedirectResponseException
import io.ktor.client.features.ServerResponseException
import java.net.UnknownHostException
import kotlin.reflect.typeOf

class ValidatorConfigurer (
    json: gy.o_2
): (js.n_2.b_2) -> Unit{
    private val json: gy.a_2 = json

    override fun invoke(config: js.n_2.b_2) {
        config.apply {
            a.add { response: qs.c_2 ->
                val statusCode = response.f().a
                kz.a_2.a("validateResponse status code = $statusCode")
                // Only 200 returns here; other codes below 300 match no branch and also pass,
                // after the body is read.
                if (statusCode == 200) return@add
                // The body is read before branching, even for 3xx and 5xx, which discard it.
                val text: String = qs.h_2.a(response, null) as String
                when (statusCode) {
                    in 300..399 -> {
                        throw RedirectResponseException(response, "<no response text provided>")
                    }
                    in 400..499 -> {
                        // A 4xx body must decode as ApiError; otherwise the decoder's exception
                        // propagates instead.
                        val apiError = json.a(bt.b_2.v(json.b, typeOf<ApiError>()), text) as ApiError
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
                        // Codes above 599 are handled exactly like 4xx.
                        val apiError = json.a(bt.b_2.v(json.b, typeOf<ApiError>()), text) as ApiError
                        throw MyClientRequestException(
                            apiError.errorCode,
                            apiError.error,
                            apiError.message
                        )
                    }
                }
            }
            // Every branch throws, so no failure reaching this handler is swallowed.
            b.add { cause: Throwable ->
                when(cause){
                    is ClientRequestException -> {
                        // A null message becomes empty, lacks the marker and yields a message-only
                        // exception.
                        val message: String = cause.b ?: ""
                        if(!message.contains("Text: ")){
                            throw MyClientRequestException(message = message)
                        }
                        // The API error JSON follows the last "Text: " marker, with stray quotes around it
                        val cases = message.split("Text: ")
                        // Example: a tail of "{"error":"x"}" becomes {"error":"x"}.
                        val messageFiltered =  cases[cases.size - 1]
                            .replace("\"{\"","{\"")
                            .replace("\"}\"","\"}")
                        val apiError = json.a(bt.b_2.v(json.b, typeOf<ApiError>()), messageFiltered) as ApiError
                        throw MyClientRequestException(
                            apiError.errorCode,
                            apiError.error,
                            apiError.message
                        )
                    }
                    is UnknownHostException -> {
                        // A host lookup failure is reported as a network connection problem.
                        throw NetworkConnectionException()
                    }
                    else -> {
                        throw cause
                    }
                }

            }
        }
    }
}
