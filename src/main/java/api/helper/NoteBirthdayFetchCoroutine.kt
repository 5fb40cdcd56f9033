/*
 * Fetches the account's notes and birthdays as an extension on ApiHelperImpl, using its HTTP
 * client, header token, request-body uuid and endpoint helper. It fails fast with
 * NetworkConnectionException when offline. Otherwise it posts a JSON request carrying noteId and
 * birthdayId as the last note and birthday sync values, under an overall coroutine time limit, and
 * validates the decoded response before returning it. If that limit runs out, the caller gets a
 * ServerConnectionException.
 */
package api.helper

import com.velrobex.yunocalendar.revamp.data.remote.model.ApiResponse
import com.velrobex.yunocalendar.revamp.data.remote.model.NetworkConnectionException
import com.velrobex.yunocalendar.revamp.data.remote.model.ServerConnectionException
import com.velrobex.yunocalendar.revamp.data.remote.model.note.GetUserAccountNoteAndBirthdayApiResponseData
import com.velrobex.yunocalendar.revamp.data.remote.model.note.GetUserAccountNotesAndBirthdayRequest
import io.ktor.client.call.body
import io.ktor.client.plugins.timeout
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

internal suspend fun ApiHelperImpl.fetchNoteBirthday(
    timeout: Long,
    noteId: Long,
    locale: String,
    birthdayId: Long
): ApiResponse<GetUserAccountNoteAndBirthdayApiResponseData> {

    //check network connection
    if(!isNetworkAvailable()){
        throw NetworkConnectionException()
    }

    return try {
        //map endpoint to request
        withTimeout(timeout) {
            val request = GetUserAccountNotesAndBirthdayRequest(
                uuid = requestBody.requiredRequestBody.uuid,
                token = mApiHeader.token,
                locale = locale,
                lastNoteSync = noteId,
                lastBirthdaySync = birthdayId
            )
            val response: ApiResponse<GetUserAccountNoteAndBirthdayApiResponseData> =
                httpClient.post(endpointHelper.getApiEndpoint("api", "note-birthday/get")) {
                    // request content type
                    contentType(ContentType.Application.Json)
                    setBody(request)
                    // The same millisecond value bounds both this Ktor request and the surrounding
                    // withTimeout; only the withTimeout expiry is caught below and mapped.
                    timeout(NoteBirthdayTimeoutConfig(timeout)) // Set custom timeout
                }.body()
            validateResponse(response)
            response
        }

    } catch (e: TimeoutCancellationException){
        e.printStackTrace()
        throw ServerConnectionException()
    }

}
