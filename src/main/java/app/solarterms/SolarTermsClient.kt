package app.solarterms

/**
 * Supplies the access token that the remote solar-terms source (Realtime Database REST) is read
 * with.
 */
interface SolarTermsClient {
    /** The token, or null when nobody is signed in and the remote source cannot be read. */
    fun getAccessToken(): String?
}
