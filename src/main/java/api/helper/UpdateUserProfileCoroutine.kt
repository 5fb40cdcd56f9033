/*
 * Sends a user profile update as a JSON POST to the api user/update endpoint with an Authorization
 * header from the helper's apiHeader, and returns the decoded response. throwIfError raises when
 * the response reports an error. A missing network raises NetworkConnectionException before
 * anything is sent. The required body fields are written into the request before serialization.
 */
package api.helper

import com.velrobex.yunocalendar.revamp.data.remote.model.ApiResponse
import com.velrobex.yunocalendar.revamp.data.remote.model.NetworkConnectionException
import com.velrobex.yunocalendar.revamp.data.remote.model.user.UpdateUserProfileRequest
import io.ktor.client.request.headers
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType

// Captured state of the user profile update request block.
class UpdateUserProfileCoroutine(
    val apiHelper: ApiHelperImpl,
    val request: UpdateUserProfileRequest
)

suspend operator fun UpdateUserProfileCoroutine.invoke(): ApiResponse<*>{
    if(apiHelper.isNetworkAvailable()){
        request.setRequiredRequestBody(apiHelper.requestBody.getRequiredRequestBody())

        return apiHelper.httpClient.post {
            url(apiHelper.endpointHelper.getApiEndpoint("api", "user/update"))
            contentType(ContentType.Application.Json)
            headers {
                // The header value is read from apiHeader.authorization each time the request
                // block runs.
                append(HttpHeaders.Authorization, apiHelper.apiHeader.authorization)
            }
            setBody(request)
        }.body<ApiResponse<*>>()
            .apply { apiHelper.throwIfError(this) }
    } else {
        throw NetworkConnectionException()
    }
}
