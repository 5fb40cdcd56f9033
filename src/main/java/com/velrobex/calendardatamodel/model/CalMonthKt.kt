/*
 * Encodes a CalMonth to JSON text, the reverse of decodeFromJson.
 */
@file:JvmName("CalMonthKt")

package com.velrobex.calendardatamodel.model

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

fun CalMonth.toJson(json: Json = Json): String {
    return json.encodeToString(this)
}
