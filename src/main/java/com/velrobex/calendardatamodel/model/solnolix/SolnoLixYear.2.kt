/*
 * Encodes a SolnoLixYear as a JSON string, using the given Json settings or the library defaults.
 */
package com.velrobex.calendardatamodel.model.solnolix

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

fun SolnoLixYear.toJson(json: Json = Json.Default): String {
  return json.encodeToString(this)
}
