package com.velrobex.yunocalendar.revamp.data.remote.model

import kotlinx.serialization.Serializable

/**
 * Coordinates may be left out of the input; name and address cannot.
 */
@Serializable
data class Location(
    val name: String,
    val address: String,
    // 400.0 lies outside any valid coordinate and marks a missing value
    val latitude: Double = 400.0,
    val longitude: Double = 400.0
)
