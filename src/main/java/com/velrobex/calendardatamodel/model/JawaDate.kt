/*
 * Holds Javanese-calendar fields as nullable strings defaulting to null, decoded from JSON by the
 * companion and encoded back by an extension.
 */
package com.velrobex.calendardatamodel.model

import kotlinx.serialization.SerializationException
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Serializable
data class JawaDate(
    val jawaPasaran: String? = null,
    val displayText: String? = null,
    val jawaDayOfMonth: String? = null,
    val jawaMonth: String? = null,
    val jawaYear: String? = null,
    val jawaWindu: String? = null,
    val jawaLambang: String? = null,
    val jawaWuku: String? = null,
    val jawaDates: Array<String>? = null
) {
    companion object {
        /**
         * Only SerializationException is caught: it is printed and null is returned, so callers
         * must handle null, while other exceptions propagate.
         */
        fun decodeFromJson(jsonString: String, json: Json = Json): JawaDate? {
            return try {
                json.decodeFromString(serializer(), jsonString)
            } catch (e: SerializationException) {
                e.printStackTrace()
                null
            }
        }
    }
}

/**
 * With the default Json, fields still equal to their null defaults are left out of the output.
 */
fun JawaDate.toJson(json: Json = Json): String {
    return json.encodeToString(this)
}
