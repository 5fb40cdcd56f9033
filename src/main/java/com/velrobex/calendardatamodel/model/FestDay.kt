/*
 * Models one festival day as a serializable record of labels, image, culture code, holiday flags,
 * region keys and a 1-based year/month/day. The date fields become a Calendar or LocalDate on
 * demand, and that Calendar drives both hasPassed and the ordering. JSON round trips use toJson
 * and the instance method decodeFromJson.
 */
package com.velrobex.calendardatamodel.model

import java.time.LocalDate
import java.util.Calendar
import java.util.Date
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Serializable
data class FestDay(
    val festLabels: List<Label>? = null,
    val imageName: String? = null,
    private val imageUrl: String? = null,
    val culture: Int = CULTURE_NATIONAL,
    val isVisible: Boolean = false,
    val isOptionalHoliday: Boolean = false,
    val isPublicHoliday: Boolean = false,
    val isNationalHoliday: Boolean = false,
    val regionKeys: String? = null,
    val optionalRegionKeys: String? = null,
    val year: Int = 0,
    val month: Int = 0,
    val day: Int = 0
) : Comparable<FestDay> {
    fun getImageUrl(): String = imageUrl.orEmpty().replace("=", "=").replace("&", "&")

    /** The stored image URL as it is (null when the festival has none), for copying into Room. */
    val storedImageUrl: String? get() = imageUrl

    companion object {
        /**
         * Codes stored in culture, which defaults to CULTURE_NATIONAL.
         */
        const val CULTURE_NATIONAL = 0
        const val CULTURE_INTERNATIONAL = 1
        const val CULTURE_CHRISTIAN = 2
        const val CULTURE_BUDDHIST_TAOIST = 3
        const val CULTURE_KOREAN = 4
        const val CULTURE_MUSLIM = 5
        const val CULTURE_HINDU = 6
        const val CULTURE_OTHERS = 7
        const val CULTURE_JEWISH = 8
        const val CULTURE_SIKH = 9
        const val CULTURE_TAMIL = 10
        private const val MILLISECS_PER_DAY: Long = 1000L * 60L * 60L * 24L
    }

    /**
     * Returns null instead of throwing on invalid FestDay JSON; it never reads the receiver's own
     * fields.
     */
    fun decodeFromJson(jsonString: String, json: Json = Json): FestDay? = try {
        json.decodeFromString(FestDay.serializer(), jsonString)
    } catch (e: SerializationException) {
        e.printStackTrace()
        null
    }

    val dateTime: Calendar
        get() {
            // Starts from the current instant, so now's time of day carries over and only the date
            // fields change.
            val dateTime = Calendar.getInstance()
            dateTime.set(Calendar.YEAR, year)
            dateTime.set(Calendar.MONTH, month - 1) // Calendar months are 0-based
            dateTime.set(Calendar.DAY_OF_MONTH, day)
            return dateTime
        }

    val localDate
        get(): LocalDate {
            // Throws for out-of-range fields, such as the default month and day of 0.
            return LocalDate.of(year, month, day)
        }

    fun hasPassed(): Boolean {
        // The cutoff is 24 hours before now, so a festival two days ago has passed. Yesterday's
        // usually has not, because its Calendar is built a moment later and lands just after the
        // cutoff.
        val date = Date(Date().time - MILLISECS_PER_DAY)
        return !date.before(dateTime.time)
    }

    override operator fun compareTo(other: FestDay): Int {
        // Gap in whole seconds: two festivals on the same date differ only by milliseconds, so
        // this yields 0.
        var diff = ((dateTime.timeInMillis - other.dateTime.timeInMillis) / 1000).toInt()
        if (diff == 0) {
            // On the same date, public holidays sort first.
            diff = if (isPublicHoliday && !other.isPublicHoliday) {
                -1
            } else if (!isPublicHoliday && other.isPublicHoliday) {
                1
            } else {
                0
            }
        }
        return diff
    }
}

fun FestDay.toJson(json: Json = Json): String = json.encodeToString<FestDay>(this)
