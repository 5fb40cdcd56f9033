/*
 * Wraps one SolnoLixYear with a year number and locale name, and converts it to and from JSON.
 * Decoding returns null instead of throwing when kotlinx.serialization rejects the input.
 */
package com.velrobex.calendardatamodel.model.solnolix

import kotlinx.serialization.SerializationException
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Serializable
data class SolnoLixLocalisedYear(
    val year: Int,
    val localeName: String,
    val data: SolnoLixYear
) {
    companion object {
        fun decodeFromJson(jsonString: String, json: Json = Json): SolnoLixLocalisedYear? {
            return try {
                json.decodeFromString<SolnoLixLocalisedYear>(jsonString)
            } catch (e: SerializationException) {
                // Only SerializationException is caught; any other exception still reaches the
                // caller.
                e.printStackTrace()
                null
            }
        }
    }
}

fun SolnoLixLocalisedYear.toJson(json: Json = Json): String = json.encodeToString(this)
