/*
 * Serializable year record with an optional month list, decodable from JSON text.
 */
package com.velrobex.calendardatamodel.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

@Serializable
data class CalYear(
    val year: Int = 0,
    val calMonths: List<CalMonth>? = null
) {
    companion object {
        /**
         * Malformed text yields null after printing the stack trace, rather than throwing.
         */
        fun decodeFromJson(jsonString: String, json: Json): CalYear? = try {
            json.decodeFromString(serializer(), jsonString)
        } catch (e: SerializationException) {
            e.printStackTrace()
            null
        }
    }
}
