/*
 * Serializable payload with a specialToken-keyed string, a locale defaulting to "en", and a
 * required uuid.
 */
package com.velrobex.yunocalendar.revamp.data.remote.model.discover

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetSingleDiscoverRequest(
    @SerialName("specialToken")
    val discoveries: String,
    val locale: String = "en",
    val uuid: String
)
