/*
 * Serializable payload with a token, a country and a locale that defaults to "en".
 */
package com.velrobex.yunocalendar.revamp.data.remote.model.discover

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The discoveries property is read and written under the JSON key specialToken.
 */
@Serializable
data class GetAllDiscoverRequest(
    @SerialName("specialToken")
    val discoveries: String,
    val country: String,
    val locale: String = "en"
)
