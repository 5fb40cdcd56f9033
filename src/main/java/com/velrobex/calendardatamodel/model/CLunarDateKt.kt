@file:JvmName("CLunarDateKt")

package com.velrobex.calendardatamodel.model

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Convert from [CLunarDate] to JSON string that consists of object attributes
 * @param json Json instance to serialize
 */
fun CLunarDate.toJson(json: Json = Json): String {
    // The default Json omits properties still equal to their defaults, such as nulls.
    return json.encodeToString(this)
}
