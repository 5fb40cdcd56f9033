/*
 * Models a year and its optional list of FestDay entries, and converts it to and from JSON with
 * kotlinx.serialization. Decoding returns null on malformed input, but encoding has no such guard.
 */
package com.velrobex.calendardatamodel.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Serializable
data class FestYear(
    val year: Int = 0,
    val festDays: List<FestDay>? = null,
) {

    companion object {

        /**
         * Only a SerializationException is caught; its stack trace is printed and the caller gets
         * null rather than an exception.
         */
        fun decodeFromJson(jsonString: String, json: Json = Json.Default): FestYear? {
            try {
                val response: FestYear = json.decodeFromString(serializer(), jsonString)
                return response
            } catch (e: SerializationException) {
                e.printStackTrace()
            }
            return null
        }
    }
}

fun FestYear.toJson(json: Json = Json.Default): String {
    return json.encodeToString(this)
}
