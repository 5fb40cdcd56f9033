/*
 * Holds one Tamil calendar date as numeric fields plus optional display strings, all with defaults
 * so that missing JSON keys still decode, and builds instances from JSON text through a
 * kotlinx.serialization Json instance.
 */
package com.velrobex.calendardatamodel.model

import kotlinx.serialization.SerializationException
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

@Serializable
data class TamilDate(
    val intTamilYear: Int = 0,
    val intGregorianYear: Int = 0,
    val intTamilMonth: Int = 0,
    val intTamilDayOfMonth: Int = 0,
    val intDayOfWeek: Int = 0,
    val year: String? = null,
    val tamilYear: String? = null,
    val month: String? = null,
    val tamilMonth: String? = null,
    val day: String? = null,
    val dayOfWeek: String? = null,
    val displayText: String? = null
) {
    companion object {
        fun decodeFromJson(jsonString: String, json: Json = Json.Default): TamilDate? {
            var tamilDate: TamilDate? = null
            try {
                // A SerializationException is printed and swallowed, so malformed input returns
                // null instead of throwing; other exception types still propagate.
                tamilDate = json.decodeFromString(jsonString)
            } catch (samException: SerializationException) {
                samException.printStackTrace()
            }
            return tamilDate
        }
    }
}
