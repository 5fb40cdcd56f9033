/*
 * Serializable birthday record for one day: a yyyyMMdd date key plus content, stored under
 * calendarDate and content. It can be built from a BirthdayCache or, through the companion invoke,
 * from a Calendar and a list of names.
 */
package com.velrobex.calendardatamodel.model.birthday

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Birthday(
    @SerialName("calendarDate") val dateKey: String = "",
    @SerialName("content") val content: String = ""
) {
    constructor(birthdayCache: BirthdayCache) : this(birthdayCache.dateKey, birthdayCache.content)

    companion object {
        operator fun invoke(calendar: Calendar, names: List<String>): Birthday {
            val simpleDateFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
            // Blank names are dropped and the rest trimmed. Several names are joined with one
            // separator character, a single name stays as it is, and none gives empty content.
            val cleanedContents = names.filter { !it.isNullOrBlank() }.map { it.trim() }
            val dateString = simpleDateFormat.format(calendar.time)
            return if (cleanedContents.isNotEmpty()) {
                if (cleanedContents.size > 1)
                    Birthday(dateString, cleanedContents.joinToString("\u00a7"))
                else
                    Birthday(dateString, cleanedContents[0])
            } else {
                Birthday(dateString, "")
            }
        }
    }
}
