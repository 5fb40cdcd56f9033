/*
 * Logs in with email and password by posting the stored request as JSON to the "login" endpoint.
 * invoke checks the network, then attaches a special token from apiHelper.buildSpecialToken and
 * the shared body fields. It sends through a client that is closed after the call. Unlike the
 * other request coroutines here, it adds no Authorization header, and the special token is set on
 * the request object instead.
 */
package api.helper

import com.velrobex.yunocalendar.revamp.data.remote.model.NetworkConnectionException
import com.velrobex.yunocalendar.revamp.data.remote.model.login.EmailPasswordLoginRequest
import com.velrobex.yunocalendar.revamp.data.remote.model.login.LoginApiResponse
import io.ktor.client.call.body
import io.ktor.client.request.accept
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType

/**
 * Coroutine Helper to address credential login
 * */
class LoginWithEmailPasswordCoroutine(
    private val apiHelper: ApiHelperImpl,
    private val request: EmailPasswordLoginRequest
) {
    
    /**
     * Invoke email-password credential login
     *
     * @return [LoginApiResponse] api response
     * */
    suspend fun invoke(): LoginApiResponse {
        
        if (!apiHelper.isNetworkAvailable()) throw NetworkConnectionException()
        // Built anew on each invoke and set on the request before setBody sends it.
        val specialToken = apiHelper.buildSpecialToken()
        request.setSpecialToken(specialToken)
        request.setRequiredRequestBody(apiHelper.requestBody.getRequiredRequestBody())
        
        val endpoint = "login"
        val apiEndpoint = apiHelper.endpointHelper.getApiEndpoint(
            "api",
            endpoint
        )
        val client = apiHelper.buildClient()
        val response = client.use { it.request {
            method = HttpMethod.Post
            url(apiEndpoint)
            accept(ContentType.Application.Json)
            contentType(ContentType.Application.Json)
            // Qualified with the class name so that request means the constructor field inside the
            // builder lambda.
            setBody(this@LoginWithEmailPasswordCoroutine.request)
        }.body<LoginApiResponse>() }
        apiHelper.throwIfError(response)
        return response
    }

}
