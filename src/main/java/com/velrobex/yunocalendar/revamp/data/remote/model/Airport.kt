package com.velrobex.yunocalendar.revamp.data.remote.model

import kotlinx.serialization.Serializable

/**
 * An airport as the app's server returns it from a text or nearby search. [code] is the code the
 * server shows (ICAO when there is no IATA code); [isNearbyAirport] marks results of a nearby search.
 */
@Serializable
data class Airport(
    val code: String = "",
    val iata: String? = null,
    val name: String = "",
    val city: String? = null,
    val country: String = "",
    val isNearbyAirport: Boolean = false
) {
    /** The code a Skyscanner search URL takes: the IATA code when known, else the code, lower case. */
    fun getSkyscannerParamCode(): String = (if (!iata.isNullOrEmpty()) iata else code).lowercase()
}
