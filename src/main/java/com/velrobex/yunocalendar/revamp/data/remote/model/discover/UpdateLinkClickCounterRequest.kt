/*
 * Serializable request body of three strings; locale falls back to en when not given.
 */
package com.velrobex.yunocalendar.revamp.data.remote.model.discover

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The Kotlin property discoveries is written and read under the JSON key specialToken.
 */
@Serializable
data class UpdateLinkClickCounterRequest(
    @SerialName("specialToken") val discoveries: String,
    val locale: String = "en",
    val uuid: String
)
