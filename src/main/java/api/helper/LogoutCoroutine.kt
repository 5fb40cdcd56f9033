/*
 * Posts the logout request as JSON to the api/logout endpoint and returns the decoded response,
 * which throwIfError turns into an exception when it reports an error. A special token and the
 * shared required body fields are set on the request before sending. Without a network,
 * NetworkConnectionException is thrown and nothing is sent.
 */
package api.helper

import com.velrobex.yunocalendar.revamp.data.remote.model.ApiResponse
import com.velrobex.yunocalendar.revamp.data.remote.model.NetworkConnectionException
import com.velrobex.yunocalendar.revamp.data.remote.model.logout.LogoutRequest
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.contentType

// Captured state of the logout request block.
class LogoutCoroutine(
    val apiHelper: ApiHelperImpl,
    val request: LogoutRequest
)

suspend operator fun LogoutCoroutine.invoke(): ApiResponse<*>{
    if(apiHelper.isNetworkAvailable()){
        // Both setters mutate the request, so they must come before setBody serializes it.
        request.setSpecialToken(apiHelper.buildSpecialToken())
        request.setRequiredRequestBody(apiHelper.requestBody.getRequiredRequestBody())
        return apiHelper.httpClient.post {
            url(apiHelper.endpointHelper.getApiEndpoint("api", "logout"))
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body<ApiResponse<*>>()
            .apply { apiHelper.throwIfError(this) }
    } else {
        throw NetworkConnectionException()
    }
}
