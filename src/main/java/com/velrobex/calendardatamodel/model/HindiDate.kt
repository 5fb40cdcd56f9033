/*
 * Holds a Hindi calendar date as integer year, month, day and weekday values plus optional text
 * forms, and can rebuild one from a JSON string.
 */
package com.velrobex.calendardatamodel.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

/**
 * Every property has a default, so JSON lacking any key still decodes to that default.
 */
@Serializable
data class HindiDate (
    val intHindiYear: Int = 0,
    val intHindiMonth: Int = 0,
    val intHindiDayOfMonth: Int = 0,
    val intDayOfWeek: Int = 0,
    val year: String? = null,
    val month: String? = null,
    val hindiMonth: String? = null,
    val day: String? = null,
    val dayOfWeek: String? = null,
    val displayText: String? = null
) {

    companion object {

        // Returns null when the JSON cannot be deserialized
        fun decodeFromJson(jsonString: String, json: Json = Json.Default): HindiDate? =
            try {
                json.decodeFromString(serializer(), jsonString)
            } catch (e: SerializationException) {
                // Only SerializationException is caught; any other exception passes to the caller.
                e.printStackTrace()
                null
            }
    }


}
