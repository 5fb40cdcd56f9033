/*
 * Sends the stored referral request as a JSON POST to the "referral/apply" endpoint and returns
 * the parsed reply. invoke checks the network first, then adds the shared body fields from
 * apiHelper to the request, builds the endpoint URL and a new client, and posts with an
 * Authorization header. The reply goes through apiHelper.throwIfError before it is returned.
 */
package api.helper

import com.velrobex.yunocalendar.revamp.data.remote.model.NetworkConnectionException
import com.velrobex.yunocalendar.revamp.data.remote.model.referral.ApplyReferralCodeApiResponse
import com.velrobex.yunocalendar.revamp.data.remote.model.referral.ApplyReferralCodeRequest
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
 * Coroutine job to process [ApiHelperImpl.applyReferralCode] request.
 */
class ApplyReferralCodeCoroutine(
    private val apiHelper: ApiHelperImpl,
    private val applyReferralRequest: ApplyReferralCodeRequest
) {
    suspend fun invoke(): ApplyReferralCodeApiResponse {
        // Fails fast, before the request object is changed or a client is built.
        if (!apiHelper.isNetworkAvailable()) throw NetworkConnectionException()
        /**
         * In addition to the request passed, add the required request body.
         */
        applyReferralRequest.setRequiredRequestBody(apiHelper.requestBody.getRequiredRequestBody())
        val endpoint = "referral/apply"
        val apiEndpoint = apiHelper.endpointHelper.getApiEndpoint(
            "api",
            endpoint
        )
        val httpClient = apiHelper.buildClient()
        // use closes this per-call client when the block ends, so the body is parsed inside the
        // block.
        val response = httpClient.use { client -> client.request {
            method = HttpMethod.Post
            url(apiEndpoint)
            accept(ContentType.Application.Json)
            contentType(ContentType.Application.Json)
            headers {
                append(HttpHeaders.Authorization, apiHelper.apiHeader.getAuthorization())
            }
            setBody(applyReferralRequest)
        }.body<ApplyReferralCodeApiResponse>() }
        apiHelper.throwIfError(response)
        return response
    }
}
