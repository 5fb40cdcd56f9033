package com.velrobex.calendardatamodel.model

import kotlinx.serialization.SerializationException
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * A class that stores name for the region.
 * A region may have multiple names in different languages.
 */
@Serializable
data class Region(
    val id: String,
    val regionNames: List<Label>,
){
    companion object {
        /**
         * With the default Json, an unknown key, a missing field, or any malformed Label in
         * regionNames makes the whole Region decode to null.
         */
        fun decodeFromJson(
            jsonString: String,
            json: Json = Json
        ): Region? {
            return try {
                json.decodeFromString(serializer(), jsonString)
            } catch (sE: SerializationException) {
                sE.printStackTrace()
                null
            }
        }
    }
}


fun Region.toJson(json: Json = Json): String {
    return json.encodeToString(this)
}
