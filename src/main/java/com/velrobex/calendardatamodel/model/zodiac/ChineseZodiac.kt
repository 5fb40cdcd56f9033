/*
 * Holds one zodiac sign's record, with six year strings, six age strings and a current-year flag,
 * and turns it into JSON and back through kotlinx.serialization.
 */
package com.velrobex.calendardatamodel.model.zodiac

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Serializable
data class ChineseZodiac(
    val zodiacId: Int,
    val zodiacName: String,
    val zodiacChineseName: String,
    val year1: String,
    val year2: String,
    val year3: String,
    val year4: String,
    val year5: String,
    val year6: String,
    val age1: String,
    val age2: String,
    val age3: String,
    val age4: String,
    val age5: String,
    val age6: String,
    val isThisYearZodiac: Boolean,
) {
  companion object {
    fun decodeFromJson(jsonString: String, json: Json = Json.Default): ChineseZodiac? {
      return try {
        // A SerializationException from malformed JSON or a missing field gives null after its
        // stack trace is printed; any other exception still reaches the caller.
        json.decodeFromString(serializer(), jsonString)
      } catch (e: SerializationException) {
        e.printStackTrace()
        return null
      }
    }
  }
}

/**
 * Each property name becomes a JSON key.
 */
fun ChineseZodiac.toJson(json: Json = Json.Default): String {
  return json.encodeToString(this)
}
