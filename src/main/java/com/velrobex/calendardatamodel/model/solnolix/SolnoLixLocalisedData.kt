/*
 * Wraps a year and its list of SolnoLixLocalisedYear entries, and decodes them from JSON using
 * either a default or a supplied Json instance.
 */
package com.velrobex.calendardatamodel.model.solnolix

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

@Serializable
data class SolnoLixLocalisedData(
    val year: Int,
    val solnoLixData: List<SolnoLixLocalisedYear>
) {
    companion object {
        fun decodeFromJson(jsonString: String, json: Json = Json): SolnoLixLocalisedData? {
            return try {
                json.decodeFromString(serializer(), jsonString)
            } catch (e: SerializationException) {
                // Only SerializationException is caught here; the error is printed and null is
                // returned.
                e.printStackTrace()
                null
            }
        }
    }
}
