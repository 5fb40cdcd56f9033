/*
 * Sends the app's calls to its own server and returns the decoded answers. Most calls go through
 * postJson, which checks connectivity, picks the shared client or a short-lived logging one, POSTs
 * the body as JSON with an Authorization header, decodes the reified response type and passes it
 * to throwIfError. Request objects are stamped with the shared required body before sending.
 * Register, logins and token refresh store the returned token on mApiHeader, the object whose
 * authorization value later default calls send, and logout clears it. The note and birthday
 * uploads bypass postJson so they can run under serverTimeout.
 */
package api.helper

import android.content.Context
import android.location.Location
import android.net.ConnectivityManager
import com.velrobex.yunocalendar.revamp.data.remote.model.Airport
import com.velrobex.yunocalendar.revamp.data.remote.model.ApiEndpointHelper
import com.velrobex.yunocalendar.revamp.data.remote.model.ApiHeader
import com.velrobex.yunocalendar.revamp.data.remote.model.ApiRequestBody
import com.velrobex.yunocalendar.revamp.data.remote.model.ApiResponse
import com.velrobex.yunocalendar.revamp.data.remote.model.NetworkConnectionException
import com.velrobex.yunocalendar.revamp.data.remote.model.ServerConnectionException
import com.velrobex.yunocalendar.revamp.data.remote.model.deleteaccount.DeleteAccountRequest
import com.velrobex.yunocalendar.revamp.data.remote.model.deleteaccount.RequestAccountDeletionRequest
import com.velrobex.yunocalendar.revamp.data.remote.model.discover.GetAllDiscoverRequest
import com.velrobex.yunocalendar.revamp.data.remote.model.discover.GetSingleDiscoverRequest
import com.velrobex.yunocalendar.revamp.data.remote.model.emailverification.SendVerificationEmailRequest
import com.velrobex.yunocalendar.revamp.data.remote.model.emailverification.VerifyEmailPinRequest
import com.velrobex.yunocalendar.revamp.data.remote.model.emailverification.VerifyUserEmailRequest
import com.velrobex.yunocalendar.revamp.data.remote.model.login.EmailPasswordLoginRequest
import com.velrobex.yunocalendar.revamp.data.remote.model.login.LoginApiResponse
import com.velrobex.yunocalendar.revamp.data.remote.model.login.ThirdPartyLoginRequest
import com.velrobex.yunocalendar.revamp.data.remote.model.logout.LogoutRequest
import com.velrobex.yunocalendar.revamp.data.remote.model.note.GetUserAccountNoteAndBirthdayApiResponseData
import com.velrobex.yunocalendar.revamp.data.remote.model.note.SetBirthdayApiRequestData
import com.velrobex.yunocalendar.revamp.data.remote.model.note.SetBulkUserAccountNotesAndBirthdayRequest
import com.velrobex.yunocalendar.revamp.data.remote.model.note.SetUserAccountNoteAndBirthdayApiResponseData
import com.velrobex.yunocalendar.revamp.data.remote.model.note.SetUserAccountNoteApiRequestData
import com.velrobex.yunocalendar.revamp.data.remote.model.note.SetUserAccountNotesAndBirthdayRequest
import com.velrobex.yunocalendar.revamp.data.remote.model.password.RequestResetPasswordRequest
import com.velrobex.yunocalendar.revamp.data.remote.model.password.ResetPasswordRequest
import com.velrobex.yunocalendar.revamp.data.remote.model.password.UpdatePasswordRequest
import com.velrobex.yunocalendar.revamp.data.remote.model.referral.ApplyReferralCodeRequest
import com.velrobex.yunocalendar.revamp.data.remote.model.register.RegisterRequest
import com.velrobex.yunocalendar.revamp.data.remote.model.settings.GetAccountSettingsApiResponse
import com.velrobex.yunocalendar.revamp.data.remote.model.settings.GetAccountSettingsRequest
import com.velrobex.yunocalendar.revamp.data.remote.model.settings.StoreAccountSettingsRequest
import com.velrobex.yunocalendar.revamp.data.remote.model.user.GetUserProfileRequest
import com.velrobex.yunocalendar.revamp.data.remote.model.user.UpdateUserProfileRequest
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.timeout
import io.ktor.client.request.forms.formData
import io.ktor.client.request.forms.submitFormWithBinaryData
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import java.security.MessageDigest
import java.util.Locale
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

/**
 * Ktor client for the app's own server. Every endpoint is
 * `<prefix>/api/<apiPath>/<name>` (see [ApiEndpointHelper]); bodies are JSON except the bulk note
 * upload, a multipart form with gzipped JSON files. A call made while offline throws
 * [NetworkConnectionException]; an answer that carries an error throws through [throwIfError] or the
 * client's response validator.
 */
class ApiHelperImpl(
    context: Context,
    internal val mApiHeader: ApiHeader,
    val requestBody: ApiRequestBody,
    val endpointHelper: ApiEndpointHelper
) : ApiErrorChecker(context), ApiHelper {

    /** The client shared by the calls that do not build their own. */
    val httpClient: HttpClient by lazy(HttpClientProvider)

    /** The header as a property for Kotlin callers; Java reads it through [getApiHeader]. */
    val apiHeader: ApiHeader
        /**
         * JvmName gives this getter a different JVM name, since the default getApiHeader would
         * clash with the getApiHeader() override below.
         */
        @JvmName("apiHeader") get() = mApiHeader

    /**
     * A new client on each call. With [loggingEnabled] its OkHttp engine logs every exchange.
     */
    fun buildClient(loggingEnabled: Boolean = false): HttpClient {
        // The non-logging path uses the same factory as the lazy shared client, so both kinds of
        // client are configured alike.
        if (!loggingEnabled) return HttpClientProvider()
        return HttpClient(OkHttp) {
            // The shared setup is applied first, so a logging client behaves like the plain one
            // apart from its engine.
            HttpClientSetup()(this)
            // The engine runs on this prebuilt OkHttp client, whose added interceptor does the
            // logging.
            engine { preconfigured = ClientFactory().addInterceptor(LoggingInterceptorFactory()).build() }
        }
    }

    /**
     * Proof that a call comes from this app: the issue time in milliseconds and the SHA-256 (hex)
     * of "<issue time>:<api path>", joined by a dot.
     */
    override fun buildSpecialToken(): String {
        // The time is taken once and used both as the prefix and inside the hashed text, so a
        // receiver can rebuild the hash from the prefix. An issue time of 1000 hashes "1000:"
        // followed by the api path and yields "1000." plus 64 hex digits.
        val issuedAt = System.currentTimeMillis()
        return "$issuedAt." + sha256Hex("$issuedAt:${endpointHelper.apiPath}")
    }

    /**
     * Lets code outside this class apply the same error check that every call here applies.
     */
    fun validateResponse(response: ApiResponse<*>) = throwIfError(response)

    override fun getApiHeader(): ApiHeader = mApiHeader

    override fun getApiRequestBody(): ApiRequestBody = requestBody

    /**
     * activeNetworkInfo and isConnected are deprecated Android APIs, so their warnings are
     * silenced.
     */
    @Suppress("DEPRECATION")
    override suspend fun isNetworkAvailable(): Boolean {
        // Without a connectivity service there is nothing to ask, so the call is tried.
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return true
        // With no active network the chain is null, so the answer is false and the calling method
        // throws NetworkConnectionException before building any client.
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }

    /**
     * Sends the device's latitude and longitude with its uuid. An answer with no data gives an
     * empty string rather than null.
     */
    override suspend fun sendLocation(location: Location): String {
        val response: ApiResponse<String> = postJson(
            "location",
            mapOf("uuid" to uuid(), "latitude" to location.latitude, "longitude" to location.longitude)
        )
        return response.data ?: ""
    }

    override suspend fun register(request: RegisterRequest): ApiResponse<*> {
        // Every request object gets the shared required body, which includes the uuid, before it
        // is serialized; the server calls below repeat this step for the same reason.
        request.setRequiredRequestBody(requestBody.requiredRequestBody)
        val response: LoginApiResponse = postJson("register", request)
        // A successful registration leaves the new account signed in for the calls that follow.
        rememberToken(response)
        return response
    }

    override suspend fun requestResetPassword(request: RequestResetPasswordRequest): ApiResponse<*> {
        request.setRequiredRequestBody(requestBody.requiredRequestBody)
        return postJson<ApiResponse<*>>("password/request-reset", request)
    }

    override suspend fun resetPassword(request: ResetPasswordRequest): ApiResponse<*> {
        request.setRequiredRequestBody(requestBody.requiredRequestBody)
        return postJson<ApiResponse<*>>("password/reset", request)
    }

    /**
     * The coroutine class does the call; the answer is typed Any here, but its token is still
     * stored before it is returned.
     */
    override suspend fun loginWithEmail(request: EmailPasswordLoginRequest): Any =
        LoginWithEmailPasswordCoroutine(this, request).invoke().also { rememberToken(it) }

    override suspend fun loginWithThirdParty(request: ThirdPartyLoginRequest): Any =
        LoginWithThirdPartyCoroutine(this, request).invoke().also { rememberToken(it) }

    /**
     * The token is sent in the Authorization header for this call only, so an account can be
     * looked up without replacing the stored token.
     */
    override suspend fun getAccountByIdAndToken(accountId: Int, token: String): Any =
        postJson<LoginApiResponse>("user/get", mapOf("uuid" to uuid(), "id" to accountId), "Bearer $token")

    override suspend fun refreshToken(token: String): Any {
        // The old token authorizes the refresh, and a non-empty new token then replaces it on the
        // shared header.
        val response: LoginApiResponse =
            postJson("token/refresh", mapOf("uuid" to uuid(), "token" to token), "Bearer $token")
        rememberToken(response)
        return response
    }

    override suspend fun storeAccountSettings(request: StoreAccountSettingsRequest): ApiResponse<*> {
        request.setRequiredRequestBody(requestBody.requiredRequestBody)
        return postJson<ApiResponse<*>>("settings/store", request)
    }

    override suspend fun verifyUserEmail(request: VerifyUserEmailRequest): ApiResponse<*> {
        request.setRequiredRequestBody(requestBody.requiredRequestBody)
        return postJson<ApiResponse<*>>("email/verify-user", request)
    }

    override suspend fun requestAccountDeletion(request: RequestAccountDeletionRequest): ApiResponse<*> {
        request.setRequiredRequestBody(requestBody.requiredRequestBody)
        return postJson<ApiResponse<*>>("account/request-deletion", request)
    }

    override suspend fun deleteAccount(request: DeleteAccountRequest): ApiResponse<*> {
        request.setRequiredRequestBody(requestBody.requiredRequestBody)
        return postJson<ApiResponse<*>>("account/delete", request)
    }

    override suspend fun verifyEmailPin(request: VerifyEmailPinRequest): ApiResponse<*> {
        request.setRequiredRequestBody(requestBody.requiredRequestBody)
        return postJson<ApiResponse<*>>("email/verify-pin", request)
    }

    override suspend fun sendVerificationEmail(request: SendVerificationEmailRequest): ApiResponse<*> {
        request.setRequiredRequestBody(requestBody.requiredRequestBody)
        return postJson<ApiResponse<*>>("email/send-verification", request)
    }

    override suspend fun updatePassword(request: UpdatePasswordRequest): ApiResponse<*> {
        request.setRequiredRequestBody(requestBody.requiredRequestBody)
        return postJson<ApiResponse<*>>("password/update", request)
    }

    /**
     * Delegates the whole call, request preparation included, to the coroutine class.
     */
    override suspend fun applyReferralCode(request: ApplyReferralCodeRequest): ApiResponse<*> =
        ApplyReferralCodeCoroutine(this, request).invoke()

    override suspend fun isTokenValid(accountId: Int, token: String): Boolean {
        val response: ApiResponse<Boolean> =
            postJson("token/validate", mapOf("uuid" to uuid(), "id" to accountId, "token" to token), "Bearer $token")
        // Both a false and a missing value count as invalid; an error answer has already thrown
        // inside postJson.
        return response.data == true
    }

    /** Returns the new token (a String). */
    override suspend fun getAuthToken(username: String, password: String): Any {
        // Besides the credentials, the body carries a freshly built special token, so each request
        // proves its origin with a new issue time.
        val response: ApiResponse<String> = postJson(
            "token",
            mapOf("uuid" to uuid(), "email" to username, "password" to password, "specialToken" to buildSpecialToken())
        )
        return response.data ?: ""
    }

    /**
     * The stored token is cleared only after the logout call returns; if it throws, the token
     * stays.
     */
    override suspend fun logout(request: LogoutRequest): ApiResponse<*> =
        LogoutCoroutine(this, request).invoke().also { mApiHeader.setApiToken("") }

    override suspend fun getUserProfile(request: GetUserProfileRequest): Any =
        GetUserProfileCoroutine(this, request).invoke()

    override suspend fun updateUserProfile(request: UpdateUserProfileRequest): Any =
        UpdateUserProfileCoroutine(this, request).invoke()

    /**
     * The response type comes from the declared return type, which must extend ApiResponse to
     * satisfy postJson's bound.
     */
    override suspend fun getAccountSettings(request: GetAccountSettingsRequest): GetAccountSettingsApiResponse {
        request.setRequiredRequestBody(requestBody.requiredRequestBody)
        return postJson("settings/get", request)
    }

    override suspend fun setUserAccountNoteAndBirthday(
        noteApiRequestData: SetUserAccountNoteApiRequestData,
        birthdayApiRequestData: SetBirthdayApiRequestData,
        locale: String,
        timeout: Long
    ): ApiResponse<SetUserAccountNoteAndBirthdayApiResponseData> {
        // Connectivity is checked before the request is built, so an offline call fails without
        // any network work.
        if (!isNetworkAvailable()) throw NetworkConnectionException()
        // The token travels both in the body and, through mApiHeader.authorization, in the header.
        val request = SetUserAccountNotesAndBirthdayRequest(
            uuid = uuid(),
            token = mApiHeader.token,
            locale = locale,
            notes = noteApiRequestData,
            birthdays = birthdayApiRequestData
        )
        // The timeout covers the whole exchange, decoding and the error check included, and an
        // overrun surfaces as ServerConnectionException.
        return serverTimeout(timeout) {
            httpClient.post(
                endpointHelper.getApiEndpoint("api", "note-birthday/set")
            ) {
                contentType(ContentType.Application.Json)
                header(HttpHeaders.Authorization, mApiHeader.authorization)
                setBody(request)
                // Per-request settings built from the same milliseconds are passed to Ktor's
                // timeout block on top of the coroutine limit.
                timeout(RequestTimeoutConfig(timeout))
            }.body<ApiResponse<SetUserAccountNoteAndBirthdayApiResponseData>>().also { throwIfError(it) }
        }
    }

    override suspend fun setBulkUserAccountNotesAndBirthday(
        noteApiRequestData: SetUserAccountNoteApiRequestData,
        birthdayApiRequestData: SetBirthdayApiRequestData,
        locale: String,
        timeout: Long
    ): ApiResponse<SetUserAccountNoteAndBirthdayApiResponseData> {
        if (!isNetworkAvailable()) throw NetworkConnectionException()
        // The multipart form is built before the timer starts, so preparing the files does not
        // count against the timeout.
        val form = formData(
            FormDataBuilder(
                SetBulkUserAccountNotesAndBirthdayRequest(uuid = uuid(), token = mApiHeader.token, locale = locale),
                noteApiRequestData,
                birthdayApiRequestData
            )
        )
        return serverTimeout(timeout) {
            // The form call sets its own multipart content type, so unlike the JSON calls no
            // content type is set.
            httpClient.submitFormWithBinaryData(
                url = endpointHelper.getApiEndpoint("api", "note-birthday/bulk-set"),
                formData = form
            ) {
                header(HttpHeaders.Authorization, mApiHeader.authorization)
                // The bulk upload uses its own per-request timeout settings, separate from the
                // single-item call's.
                timeout(BulkTimeoutConfig(timeout))
            }.body<ApiResponse<SetUserAccountNoteAndBirthdayApiResponseData>>().also { throwIfError(it) }
        }
    }

    override suspend fun getUserAccountNoteAndBirthday(
        timeoutMillis: Long,
        selectedNoteId: Long,
        locale: String,
        selectedBirthdayId: Long
    ): ApiResponse<GetUserAccountNoteAndBirthdayApiResponseData> =
        fetchNoteBirthday(timeoutMillis, selectedNoteId, locale, selectedBirthdayId)

    /**
     * The logging flag is passed through postJson to withClient. A response without data gives an
     * empty list.
     */
    override suspend fun searchAirportsByText(query: String, loggingEnabled: Boolean): List<Airport> {
        val response: ApiResponse<List<Airport>> = postJson(
            "airport/search",
            mapOf("uuid" to uuid(), "query" to query, "locale" to Locale.getDefault().toString()),
            loggingEnabled = loggingEnabled
        )
        return response.data ?: emptyList()
    }

    override suspend fun searchAirport(location: Location, loggingEnabled: Boolean): List<Airport> {
        val response: ApiResponse<List<Airport>> = postJson(
            "airport/nearby",
            mapOf("uuid" to uuid(), "latitude" to location.latitude, "longitude" to location.longitude),
            loggingEnabled = loggingEnabled
        )
        return response.data ?: emptyList()
    }

    /** Featured items, categories and discoveries for the app's country. */
    override suspend fun getAllDiscoveries(xApiKey: String, token: String, loggingEnabled: Boolean): GetAllDiscoveriesApiResponse {
        if (!isNetworkAvailable()) throw NetworkConnectionException()
        // The country sent is always that of Locale.FRANCE, while the language follows the
        // device's default locale.
        val request = GetAllDiscoverRequest(discoveries = token, country = Locale.FRANCE.country, locale = Locale.getDefault().language)
        return withClient(loggingEnabled) { client ->
            client.post(endpointHelper.getApiEndpoint("api", "discovery/all")) {
                contentType(ContentType.Application.Json)
                // This is the only call here that sends an X-Api-Key header instead of
                // Authorization.
                header("X-Api-Key", xApiKey)
                setBody(request)
            }.body<GetAllDiscoveriesApiResponse>()
        }.also { throwIfError(it) }
    }

    /** One discovery in full. */
    override suspend fun _getSingleDiscovery(discoveryId: Int, token: String, loggingEnabled: Boolean): SingleDiscoveryApiResponse {
        if (!isNetworkAvailable()) throw NetworkConnectionException()
        val request = GetSingleDiscoverRequest(discoveries = token, locale = Locale.getDefault().language, uuid = uuid())
        // The discovery id goes into the endpoint path, while the body carries the locale language
        // and uuid.
        return withClient(loggingEnabled) { client ->
            client.post(endpointHelper.getApiEndpoint("api", "discovery/$discoveryId")) {
                contentType(ContentType.Application.Json)
                header(HttpHeaders.Authorization, mApiHeader.authorization)
                setBody(request)
            }.body<SingleDiscoveryApiResponse>()
        }.also { throwIfError(it) }
    }

    /** Sends the user's feedback text. */
    override suspend fun sendFeedback(content: String): ApiResponse<*> =
        postJson<ApiResponse<*>>(
            "feedback",
            mapOf("uuid" to uuid(), "content" to content, "locale" to Locale.getDefault().toString())
        )

    /**
     * Sends the version the app holds; a missing answer gives an empty string.
     */
    override suspend fun getCalendarDataVersion(currentVersion: String): String {
        val response: ApiResponse<String> =
            postJson("calendar-data/version", mapOf("uuid" to uuid(), "currentVersion" to currentVersion))
        return response.data ?: ""
    }

    /**
     * Every body built from a map takes the uuid from the shared required body, so it matches the
     * one stamped on request objects.
     */
    private fun uuid(): String = requestBody.requiredRequestBody.uuid

    /** After a login, later calls carry the signed-in user's token. */
    private fun rememberToken(response: LoginApiResponse) {
        val token = response.data?.token
        // A missing or empty token leaves the stored one unchanged instead of clearing the
        // session.
        if (!token.isNullOrEmpty()) mApiHeader.setApiToken(token)
    }

    /** POSTs [body] as JSON to the endpoint [name] and checks the answer for an error. */
    private suspend inline fun <reified T : ApiResponse<*>> postJson(
        name: String,
        body: Any,
        authorization: String = mApiHeader.authorization,
        loggingEnabled: Boolean = false
    ): T {
        if (!isNetworkAvailable()) throw NetworkConnectionException()
        val response = withClient(loggingEnabled) { client ->
            client.post(endpointHelper.getApiEndpoint("api", name)) {
                contentType(ContentType.Application.Json)
                header(HttpHeaders.Authorization, authorization)
                setBody(body)
            }.body<T>()
        }
        // The check runs after withClient returns, so a logging client is already closed when an
        // error is thrown.
        throwIfError(response)
        return response
    }

    /** Runs [block] on the shared client, or on a logging client that is closed afterwards. */
    private suspend inline fun <R> withClient(loggingEnabled: Boolean, block: (HttpClient) -> R): R =
        if (loggingEnabled) buildClient(true).use(block) else block(httpClient)

    /** A call that outlives [timeoutMillis] fails as a server connection problem. */
    private suspend inline fun <R> serverTimeout(timeoutMillis: Long, crossinline block: suspend () -> R): R =
        try {
            withTimeout(timeoutMillis) { block() }
        } catch (e: TimeoutCancellationException) {
            throw ServerConnectionException()
        }

    /**
     * Formatting a byte with %02x gives two lowercase hex digits, negative bytes included (-1
     * becomes "ff", 10 becomes "0a"), so the 32 digest bytes always give 64 characters.
     */
    private fun sha256Hex(text: String): String =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
