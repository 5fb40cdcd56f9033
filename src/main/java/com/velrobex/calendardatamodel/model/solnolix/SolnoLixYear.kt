/*
 * Describes one region's titled year as a list of SolnoLixMonth values, which the generated
 * serializer decodes nested inside it.
 */
package com.velrobex.calendardatamodel.model.solnolix

import kotlinx.serialization.SerializationException
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

@Serializable
data class SolnoLixYear(
    val year: Int,
    val regionId: String,
    val title: String,
    val solnoLixMonths: List<SolnoLixMonth>
) {
    companion object {
        fun decodeFromJson(jsonString: String, json: Json = Json): SolnoLixYear? {
            return try {
                json.decodeFromString<SolnoLixYear>(jsonString)
            } catch (e: SerializationException) {
                // A malformed or mismatched string yields null after the trace is printed, and
                // callers must check for it.
                e.printStackTrace()
                null
            }
        }
    }
}
