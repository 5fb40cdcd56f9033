package com.velrobex.yunocalendar.revamp.data.remote.model

import kotlinx.serialization.Serializable

/**
 * An airport from the Cometari airport search: its code, name, city (may be empty) and ISO
 * country code; [isNearbyAirport] marks results of a nearby search.
 */
@Serializable
data class CometariAirport(
    val code: String = "",
    val name: String = "",
    val city: String? = null,
    val countryCode: String = "",
    val isNearbyAirport: Boolean = false
)
