/*
 * Serializable error payload whose fields all have defaults, so keys missing from the JSON still
 * decode.
 */
package com.velrobex.yunocalendar.revamp.data.remote.model.exception

import kotlinx.serialization.Serializable

@Serializable
data class ApiError(
    val errorCode: Int = 0,
    val error: String = "",
    val message: String = "",
) {
    /**
     * Copies one nullable text into both error and message, with null becoming an empty string,
     * and sets errorCode to 0.
     */
    constructor(error: String?) : this(errorCode = 0, error = error ?: "", message = error ?: "")
}
