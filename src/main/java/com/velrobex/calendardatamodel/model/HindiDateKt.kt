/*
 * Encodes a HindiDate as a JSON string, by default with Json.Default.
 */
package com.velrobex.calendardatamodel.model

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

fun HindiDate.toJson(json: Json = Json.Default) = json.encodeToString<HindiDate>(this)
