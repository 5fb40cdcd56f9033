/*
 * Holds one title tagged with a locale name, converting to and from JSON through a caller-supplied
 * Json instance; decoding turns serialization failures into null instead of throwing.
 */
package com.velrobex.calendardatamodel.model

import kotlinx.serialization.SerializationException
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Serializable
data class Label(
    val localeName: String,
    val title: String
) {
    companion object {
        /**
         * The default Json rejects unknown keys, so pass a configured instance to parse looser
         * input.
         */
        fun decodeFromJson(
            jsonString: String,
            json: Json = Json
        ): Label? {
            return try {
                json.decodeFromString(serializer(), jsonString)
            } catch (sE: SerializationException) {
                // A failed decode prints the stack trace and returns null, so callers must
                // null-check.
                sE.printStackTrace()
                null
            }
        }
    }
}

/**
 * Encode this object to json string.
 */
fun Label.toJson(json: Json = Json): String {
    return json.encodeToString(this)
}
