/*
 * Models a named holiday as a list of days with optional remarks, and converts it to and from JSON
 * using either a supplied or the default Json instance.
 */
package com.velrobex.calendardatamodel.model.solnolix

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Serializable
data class SolnoLix(
    val holidayName: String,
    val solnoLixDayArrayList: List<SolnoLixDay>,
    val remarks: String? = null
) {
    companion object {
        fun decodeFromJson(jsonString: String, json: Json = Json): SolnoLix? {
            return try {
                json.decodeFromString(serializer(), jsonString)
            } catch (e: SerializationException) {
                // If decoding fails, the error is printed and null is returned, so callers check
                // for null instead of catching.
                e.printStackTrace()
                null
            }
        }
    }
}

fun SolnoLix.toJson(json: Json = Json): String = json.encodeToString(this)
