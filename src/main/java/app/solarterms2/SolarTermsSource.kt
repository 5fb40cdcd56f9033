package app.solarterms2

import java.io.IOException

/**
 * Source of the solar terms of a given year.
 */
interface SolarTermsSource {
    /**
     * Callers must handle IOException raised while fetching the terms.
     */
    @Throws(IOException::class)
    fun fetchSolarTerms(year: Int, accessToken: String): List<*>
}
