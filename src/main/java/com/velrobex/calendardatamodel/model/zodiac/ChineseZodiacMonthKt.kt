/*
 * Encodes a ChineseZodiacMonth as JSON through the given Json's serializers module, reversing
 * decodeFromJson.
 */
package com.velrobex.calendardatamodel.model.zodiac

import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

fun ChineseZodiacMonth.toJson(json: Json = Json): String {
    return json.encodeToString(
        serializer = json.serializersModule.serializer<ChineseZodiacMonth>(),
        value = this,
    )
}
