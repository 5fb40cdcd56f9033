/*
 * Posts the stored profile request as JSON to the "user/profile" endpoint and returns the parsed
 * GetUserProfileApiResponse. invoke runs in a fixed order: network check, adding the shared body
 * fields to the request, endpoint lookup, a new client for this call, then the POST with an
 * Authorization header from apiHelper.apiHeader. The response passes through
 * apiHelper.throwIfError before the caller gets it.
 */
package api.helper

import com.velrobex.yunocalendar.revamp.data.remote.model.NetworkConnectionException
import com.velrobex.yunocalendar.revamp.data.remote.model.user.GetUserProfileApiResponse
import com.velrobex.yunocalendar.revamp.data.remote.model.user.GetUserProfileRequest
import io.ktor.client.call.body
import io.ktor.client.request.accept
import io.ktor.client.request.headers
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.contentType

/**
 * Coroutine job to process [ApiHelperImpl.getUserProfile] request.
 */
class GetUserProfileCoroutine (
    private val apiHelper: ApiHelperImpl,
    private val userProfileRequest: GetUserProfileRequest
) {
    suspend fun invoke(): GetUserProfileApiResponse {
        // Checked first, so no request field is set and no client is built when offline, and the
        // caller gets NetworkConnectionException.
        if (!apiHelper.isNetworkAvailable()) throw NetworkConnectionException()
        /**
         * In addition to the request passed, add the required request body.
         */
        userProfileRequest.setRequiredRequestBody(apiHelper.requestBody.getRequiredRequestBody())
        val endpoint = "user/profile"
        val apiEndpoint = apiHelper.endpointHelper.getApiEndpoint(
            "api",
            endpoint
        )
        val httpClient = apiHelper.buildClient()
        // use closes the client after the block, which is why the body is deserialized inside it.
        val response = httpClient.use { client -> client.request {
            method = HttpMethod.Post
            url(apiEndpoint)
            accept(ContentType.Application.Json)
            contentType(ContentType.Application.Json)
            headers {
                append(HttpHeaders.Authorization, apiHelper.apiHeader.getAuthorization())
            }
            setBody(userProfileRequest)
        }.body<GetUserProfileApiResponse>() }
        apiHelper.throwIfError(response)
        return response
    }
}
