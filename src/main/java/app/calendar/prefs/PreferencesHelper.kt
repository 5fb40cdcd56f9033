package app.calendar.prefs

/**
 * The token the app's server gave at sign-in, sent with every request (ApiHeader,
 * ApiRequestBody.RequiredRequestBody).
 */
interface PreferencesHelper {
    /** The stored token, "" when signed out. */
    fun getApiKey(): String

    fun saveToken(token: String)
}
