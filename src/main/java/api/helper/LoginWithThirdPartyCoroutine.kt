/*
 * Sends the third-party login request as a JSON POST to the api/login endpoint and returns the
 * decoded LoginApiResponse, with throwIfError raising when the response reports an error. The
 * shared required body fields are copied into the request first. When the network check fails, no
 * request is made.
 */
package api.helper

import com.velrobex.yunocalendar.revamp.data.remote.model.NetworkConnectionException
import com.velrobex.yunocalendar.revamp.data.remote.model.login.LoginApiResponse
import com.velrobex.yunocalendar.revamp.data.remote.model.login.ThirdPartyLoginRequest
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.contentType

// Captured state of the third-party login request block.
class LoginWithThirdPartyCoroutine(
    val apiHelper: ApiHelperImpl,
    val request: ThirdPartyLoginRequest
)

suspend operator fun LoginWithThirdPartyCoroutine.invoke(): LoginApiResponse{
    if(apiHelper.isNetworkAvailable()){
        // This mutates the request, so it must run before setBody for the serialized body to carry
        // these fields.
        request.setRequiredRequestBody(apiHelper.requestBody.getRequiredRequestBody())
        return apiHelper.httpClient.post {
            url(apiHelper.endpointHelper.getApiEndpoint("api", "login"))
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body<LoginApiResponse>()
            .apply { apiHelper.throwIfError(this) }
    } else {
        throw NetworkConnectionException()
    }
}
