/*
 * Models one month as a title plus its SolnoLix entries, with helpers to convert it to and from
 * JSON. A failed decode prints its stack trace and yields null, so callers can tell it apart from
 * a month whose list is empty.
 */
package com.velrobex.calendardatamodel.model.solnolix

import kotlinx.serialization.SerializationException
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Serializable
data class SolnoLixMonth(
    val monthTitle: String,
    val longWeekends: List<SolnoLix>
) {
    companion object {
        fun decodeFromJson(jsonString: String, json: Json = Json): SolnoLixMonth? {
            return try {
                json.decodeFromString<SolnoLixMonth>(jsonString)
            } catch (e: SerializationException) {
                e.printStackTrace()
                null
            }
        }
    }
}

fun SolnoLixMonth.toJson(json: Json = Json): String = json.encodeToString(this)
