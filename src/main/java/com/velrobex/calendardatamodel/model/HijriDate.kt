/*
 * Holds a Hijri date as numeric parts plus optional text forms, and converts it to and from JSON.
 * Decoding prints the stack trace and returns null on a SerializationException.
 */
package com.velrobex.calendardatamodel.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Serializable
data class HijriDate(
    val intYear: Int = 0,
    val intLunarMonth: Int = 0,
    val intLunarDayOfMonth: Int = 0,
    val intDayOfWeek: Int = 0,
    val year: String? = null,
    val month: String? = null,
    val day: String? = null,
    val dayOfWeek: String? = null,
    val displayText: String? = null
) {

    companion object {

        fun decodeFromJson(jsonString: String, json: Json = Json.Default): HijriDate? {
            try {
                val response: HijriDate = json.decodeFromString(serializer(), jsonString)
                return response
            } catch (e: SerializationException) {
                e.printStackTrace()
            }
            return null
        }
    }
}

fun HijriDate.toJson(json: Json = Json.Default): String {
    return json.encodeToString(this)
}
