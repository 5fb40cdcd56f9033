/*
 * Serializes a TamilDate to JSON text, with Json.Default unless another is given.
 */
@file:JvmName("TamilDateKt")

package com.velrobex.calendardatamodel.model

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

fun TamilDate.toJson(json: Json = Json.Default): String =
    json.encodeToString(this)
