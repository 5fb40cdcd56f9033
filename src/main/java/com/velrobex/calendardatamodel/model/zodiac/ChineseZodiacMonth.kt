/*
 * Serializable record of one month's ChineseZodiac entries, identified by year and month; the
 * companion rebuilds it from JSON text.
 */
package com.velrobex.calendardatamodel.model.zodiac

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

@Serializable
data class ChineseZodiacMonth(
    val year: Int,
    val month: Int,
    val chineseZodiacs: List<ChineseZodiac>,
) {
    companion object {
        fun decodeFromJson(jsonString: String, json: Json = Json): ChineseZodiacMonth? {
            return try {
                json.decodeFromString(
                    deserializer = serializer(),
                    string = jsonString
                )
            } catch (se: SerializationException) {
                // Only a SerializationException is caught: malformed JSON prints its trace and
                // yields null, so callers must handle a missing month.
                se.printStackTrace()
                null
            }
        }
    }
}
