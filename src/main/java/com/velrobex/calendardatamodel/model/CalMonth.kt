/*
 * Models one calendar month (year, month, optional titles, labels for several calendar systems and
 * cells) as a serializable value, and rebuilds it from JSON text through decodeFromJson, using the
 * caller's Json settings or the default ones.
 */
package com.velrobex.calendardatamodel.model

import kotlinx.serialization.SerializationException
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class CalMonth(
    val year: Int = 0,
    val month: Int = 0,
    val monthTitles: List<Label>? = null,
    val hijriLabelTitle: String? = null,
    val hijriLabelDescription: String? = null,
    val hindiLabelTitle: String? =  null,
    val hindiLabelDescription: String? =  null,
    val tamilLabelTitle: String? =  null,
    val tamilLabelDescription: String? =  null,
    val jawaLabel: String? =  null,
    val chineseLunarLabel: String? =  null,
    val calCells: List<CalCell>? = null
) {
        companion object {
        // Returns null when the string cannot be deserialized.
        fun decodeFromJson(
            jsonString: String,
            json: Json = Json
        ): CalMonth? {
            return try {
                // Keys absent from the text take the constructor defaults: 0 for year and month,
                // null for the rest.
                json.decodeFromString(serializer(), jsonString)
            } catch (e: SerializationException){
                e.printStackTrace()
                null
            }
        }
    }
}
