/*
 * Encodes a CalYear to JSON text, defaulting to the standard Json instance.
 */
@file:JvmName("CalYearKt")

package com.velrobex.calendardatamodel.model

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

fun CalYear.toJson(json: Json = Json): String {
    return json.encodeToString(this)
}
