/*
 * Holds a lunar date with its cyclic and text forms and round-trips it through
 * kotlinx.serialization JSON.
 */
package com.velrobex.calendardatamodel.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Serializable
data class KLunarDate(
    val intLunarYear: Int = 0,
    val intLunarMonth: Int = 0,
    val intLunarDayOfMonth: Int = 0,
    val cyclicYear: Int = 0,
    val cyclicMonth: Int = 0,
    val cyclicDay: Int = 0,
    val isLeapLunarMonth: Boolean = false,
    val complexYear: String? = null,
    val complexMonth: String? = null,
    val complexDay: String? = null,
    val displayText: String? = null,
    val complexDisplayText: String? = null
) {
    companion object {
        const val VERSION_NUMBER = 1

        /**
         * Malformed JSON, or unknown keys under the default Json, is caught and returns null
         * instead of throwing.
         */
        fun decodeFromJson(jsonString: String, json: Json = Json): KLunarDate? = try {
            json.decodeFromString(serializer(), jsonString)
        } catch (e: SerializationException) {
            e.printStackTrace()
            null
        }
    }
}

/**
 * The default Json omits fields still equal to their defaults, and decoding restores them from the
 * constructor.
 */
fun KLunarDate.toJson(json: Json = Json): String {
    return json.encodeToString(this)
}
