/*
 * Declares the remote API the app calls: registration, login and token checks, profile and account
 * settings, email verification, password reset, account deletion, note and birthday sync, airport
 * search, discoveries, feedback and calendar-data version checks. Callers code against this
 * interface and not against any one implementation. Every method except getApiHeader,
 * getApiRequestBody and buildSpecialToken is a suspend function, so those calls must run inside a
 * coroutine.
 */
package api.helper

import android.location.Location
import com.velrobex.yunocalendar.revamp.data.remote.model.Airport
import com.velrobex.yunocalendar.revamp.data.remote.model.ApiHeader
import com.velrobex.yunocalendar.revamp.data.remote.model.ApiRequestBody
import com.velrobex.yunocalendar.revamp.data.remote.model.ApiResponse
import com.velrobex.yunocalendar.revamp.data.remote.model.ServerConnectionException
import com.velrobex.yunocalendar.revamp.data.remote.model.deleteaccount.DeleteAccountRequest
import com.velrobex.yunocalendar.revamp.data.remote.model.deleteaccount.RequestAccountDeletionRequest
import com.velrobex.yunocalendar.revamp.data.remote.model.emailverification.SendVerificationEmailRequest
import com.velrobex.yunocalendar.revamp.data.remote.model.emailverification.VerifyEmailPinRequest
import com.velrobex.yunocalendar.revamp.data.remote.model.emailverification.VerifyUserEmailRequest
import com.velrobex.yunocalendar.revamp.data.remote.model.exception.AuthorisationException
import com.velrobex.yunocalendar.revamp.data.remote.model.exception.MyApiException
import com.velrobex.yunocalendar.revamp.data.remote.model.login.EmailPasswordLoginRequest
import com.velrobex.yunocalendar.revamp.data.remote.model.login.ThirdPartyLoginRequest
import com.velrobex.yunocalendar.revamp.data.remote.model.logout.LogoutRequest
import com.velrobex.yunocalendar.revamp.data.remote.model.note.GetUserAccountNoteAndBirthdayApiResponseData
import com.velrobex.yunocalendar.revamp.data.remote.model.note.SetBirthdayApiRequestData
import com.velrobex.yunocalendar.revamp.data.remote.model.note.SetUserAccountNoteAndBirthdayApiResponseData
import com.velrobex.yunocalendar.revamp.data.remote.model.note.SetUserAccountNoteApiRequestData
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
import java.io.IOException

interface ApiHelper {


    @Throws(IOException::class, AuthorisationException::class)
    suspend fun sendLocation(location: Location): String

    fun getApiHeader(): ApiHeader

    fun getApiRequestBody(): ApiRequestBody
    /**
     * fetchNoteBirthday calls this before sending and throws NetworkConnectionException on false,
     * so a false answer stops that request before any HTTP call is made.
     */
    suspend fun isNetworkAvailable(): Boolean

    /**
     * ApiResponse<*> leaves the payload type open: callers can read it only as an unknown type and
     * must cast it to the concrete data class they expect.
     */
    suspend fun register(request: RegisterRequest): ApiResponse<*>

    suspend fun requestResetPassword(request: RequestResetPasswordRequest): ApiResponse<*>
    suspend fun resetPassword(request: ResetPasswordRequest): ApiResponse<*>

    /**
     * Typed Any, so the contract fixes no result shape; callers must test the returned object with
     * is or as before using it, and the same holds for the other Any-returning methods.
     */
    suspend fun loginWithEmail(request: EmailPasswordLoginRequest): Any


    suspend fun loginWithThirdParty(request: ThirdPartyLoginRequest): Any



    @Throws(IOException::class, AuthorisationException::class, MyApiException::class)
    suspend fun getAccountByIdAndToken(
        accountId: Int,
        token: String): Any


    @Throws(IOException::class, AuthorisationException::class)
    suspend fun refreshToken(token:String): Any

    suspend fun storeAccountSettings(request: StoreAccountSettingsRequest): ApiResponse<*>
    suspend fun verifyUserEmail(request: VerifyUserEmailRequest): ApiResponse<*>

    suspend fun requestAccountDeletion(request: RequestAccountDeletionRequest): ApiResponse<*>

    suspend fun deleteAccount(request: DeleteAccountRequest): ApiResponse<*>

    suspend fun verifyEmailPin(request: VerifyEmailPinRequest): ApiResponse<*>

    suspend fun sendVerificationEmail(request: SendVerificationEmailRequest): ApiResponse<*>

    suspend fun updatePassword(request: UpdatePasswordRequest): ApiResponse<*>
    suspend fun applyReferralCode(request: ApplyReferralCodeRequest): ApiResponse<*>
    /**
     * A Boolean result does not cover every outcome: with these declared exceptions, a failed call
     * may throw instead of returning false.
     */
    @Throws(IOException::class, AuthorisationException::class, MyApiException::class)
    suspend fun isTokenValid(accountId:Int,token: String): Boolean

    @Throws(IOException::class, AuthorisationException::class, MyApiException::class)
    suspend fun getAuthToken(username:String,password:String): Any
    suspend fun logout(request: LogoutRequest): ApiResponse<*>

    suspend fun getUserProfile(request: GetUserProfileRequest): Any
    suspend fun updateUserProfile(request: UpdateUserProfileRequest): Any

    /**
     * Unlike most other calls here, this one fixes its result type, so callers get
     * GetAccountSettingsApiResponse without casting.
     */
    suspend fun getAccountSettings(request: GetAccountSettingsRequest): GetAccountSettingsApiResponse

    /**
     * ServerConnectionException is also declared here, the same type fetchNoteBirthday throws when
     * its own time limit runs out; the timeout is passed in on each call.
     */
    @Throws(IOException::class, AuthorisationException::class, MyApiException::class, ServerConnectionException::class)
    suspend fun setUserAccountNoteAndBirthday(
        noteApiRequestData: SetUserAccountNoteApiRequestData,
        birthdayApiRequestData: SetBirthdayApiRequestData,
        locale: String,
        timeout: Long
    ): ApiResponse<SetUserAccountNoteAndBirthdayApiResponseData>
    /**
     * Takes the same four values as setUserAccountNoteAndBirthday and returns the same response
     * type; FormDataBuilder in this package packs these two data types into gzipped multipart
     * parts.
     */
    @Throws(IOException::class, AuthorisationException::class, MyApiException::class, ServerConnectionException::class)
    suspend fun setBulkUserAccountNotesAndBirthday(
        noteApiRequestData: SetUserAccountNoteApiRequestData,
        birthdayApiRequestData: SetBirthdayApiRequestData,
        locale: String,
        timeout: Long
    ): ApiResponse<SetUserAccountNoteAndBirthdayApiResponseData>

    /**
     * fetchNoteBirthday takes the same four values and sends the two ids as lastNoteSync and
     * lastBirthdaySync alongside the locale.
     */
    @Throws(IOException::class, AuthorisationException::class, MyApiException::class)
    suspend fun getUserAccountNoteAndBirthday(
        timeoutMillis: Long,
        selectedNoteId: Long,
        locale: String,
        selectedBirthdayId: Long
    ): ApiResponse<GetUserAccountNoteAndBirthdayApiResponseData>

    /** Airports whose code, name or city match the query. */
    suspend fun searchAirportsByText(query: String, loggingEnabled: Boolean = false): List<Airport>

    /** Airports near the location, nearest first. */
    suspend fun searchAirport(location: Location, loggingEnabled: Boolean = false): List<Airport>

    /** The token that proves a discovery call comes from this app. */
    fun buildSpecialToken(): String

    /**
     * Default values declared on an interface apply when calling through it, and Kotlin forbids an
     * override from redeclaring them, so loggingEnabled defaults to false for every
     * implementation.
     */
    suspend fun getAllDiscoveries(xApiKey: String, token: String, loggingEnabled: Boolean = false): GetAllDiscoveriesApiResponse

    suspend fun _getSingleDiscovery(discoveryId: Int, token: String, loggingEnabled: Boolean = false): SingleDiscoveryApiResponse

    suspend fun sendFeedback(content: String): ApiResponse<*>

    /** The server's calendar-data version when it is newer than currentVersion, else "". */
    suspend fun getCalendarDataVersion(currentVersion: String): String

}
