/*
 * Cache-side twin of Birthday with the same fields, serial names and factory, so either one
 * converts to the other by copying dateKey and content.
 */
package com.velrobex.calendardatamodel.model.birthday

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BirthdayCache(
    @SerialName("calendarDate") val dateKey: String = "",
    @SerialName("content") val content: String = ""
) {
    constructor(birthday: Birthday) : this(birthday.dateKey, birthday.content)

    companion object {
        operator fun invoke(calendar: Calendar, names: List<String>): BirthdayCache {
            val simpleDateFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
            // For example, names [" Ann ", " ", "Bo"] become Ann and Bo joined by the separator,
            // while [" "] leaves empty content but still sets the date key.
            val cleanedContents = names.filter { !it.isNullOrBlank() }.map { it.trim() }
            val dateString = simpleDateFormat.format(calendar.time)
            return if (cleanedContents.isNotEmpty()) {
                if (cleanedContents.size > 1)
                    BirthdayCache(dateString, cleanedContents.joinToString("\u00a7"))
                else
                    BirthdayCache(dateString, cleanedContents[0])
            } else {
                BirthdayCache(dateString, "")
            }
        }
    }
}
