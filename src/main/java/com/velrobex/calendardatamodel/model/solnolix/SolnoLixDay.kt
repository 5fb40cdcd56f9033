/*
 * Describes one calendar day by year, month, day, weekday and a type code, with the same
 * null-on-failure JSON decoding and toJson encoding as SolnoLix.
 */
package com.velrobex.calendardatamodel.model.solnolix

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Serializable
data class SolnoLixDay(
    val type: Int,
    val year: Int,
    val month: Int,
    val day: Int,
    val dayOfWeek: Int
) {
    companion object {
        fun decodeFromJson(jsonString: String, json: Json = Json): SolnoLixDay? {
            return try {
                json.decodeFromString(serializer(), jsonString)
            } catch (e: SerializationException) {
                e.printStackTrace()
                null
            }
        }
        /**
         * These are the possible values of type, but the class does not check that type holds one
         * of them.
         */
        const val TYPE_HOLIDAY = 0
        const val TYPE_WEEKEND = 1
        const val TYPE_LEAVE = 2
    }
}

fun SolnoLixDay.toJson(json: Json = Json): String = json.encodeToString(this)
