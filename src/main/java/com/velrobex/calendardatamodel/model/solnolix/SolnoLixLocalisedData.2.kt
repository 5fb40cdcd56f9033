/*
 * Encodes SolnoLixLocalisedData to JSON with the given or default Json instance.
 */
package com.velrobex.calendardatamodel.model.solnolix

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

fun SolnoLixLocalisedData.toJson(json: Json = Json): String = json.encodeToString(this)
