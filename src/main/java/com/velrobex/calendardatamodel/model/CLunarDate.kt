/*
 * Holds a lunar date as a numeric month and day plus optional preformatted text fields, decodes it
 * from JSON, and renders displayText with one character per line. Every field has a default, so
 * the JSON may omit any key.
 */
package com.velrobex.calendardatamodel.model

import kotlinx.serialization.SerializationException
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class CLunarDate(
    val intLunarMonth: Int = 0, val intLunarDayOfMonth: Int = 0,
    val year: String? = null, val complexYear: String? = null, val complexYearWithAnimal: String? = null,
    val month: String? = null, val monthWithSize: String? = null, val complexMonth: String? = null,
    val day: String? = null, val complexDay: String? = null,
    val displayText: String? = null, val thailandStyleDisplayText: String? = null, val complexDisplayText: String? = null, val complexDisplayTextWithAnimal: String? = null) {
    companion object {
        /**
         * Convert JSON string to CLunarDate object
         * @param jsonString JSON string that consists of object attributes
         * @param json Json instance to deserialize
         */
        fun decodeFromJson(jsonString: String, json: Json = Json): CLunarDate? {
            // Any SerializationException is printed and returned as null instead of being thrown.
            return try {
                json.decodeFromString(serializer(), jsonString)
            } catch (e: SerializationException) {
                e.printStackTrace()
                null
            }
        }
    }

    fun getVerticalDisplayText(): String {
        var daySpacing = ""
        // Throws if displayText is null. Each pass appends a newline and the next character, then
        // trims.
        displayText!!.indices.forEach { index ->
            val updatedString = daySpacing.trim() + "\n" + displayText[index].toString()
            // Trimming drops whitespace characters, so "a b" becomes "a\nb".
            daySpacing = updatedString.trim()
        }
        return daySpacing.trim()
    }
}
