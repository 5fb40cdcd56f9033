/*
 * Converts calendar model objects to and from JSON text using the default kotlinx Json instance.
 * Each method is @JvmStatic so Java callers can reach it directly. Only labels are encoded; every
 * other method decodes. Each decoder returns null for null or whitespace-only input and for text
 * that fails to parse, printing the stack trace instead of throwing, so callers cannot tell a
 * missing value from a malformed one.
 */
package app.calendar.serialization

import com.velrobex.calendardatamodel.model.CLunarDate
import com.velrobex.calendardatamodel.model.FestDay
import com.velrobex.calendardatamodel.model.HijriDate
import com.velrobex.calendardatamodel.model.HindiDate
import com.velrobex.calendardatamodel.model.JawaDate
import com.velrobex.calendardatamodel.model.KLunarDate
import com.velrobex.calendardatamodel.model.Label
import com.velrobex.calendardatamodel.model.TamilDate
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

object CalendarJson {

    /**
     * Null input gives null. An empty list encodes to "[]", which decodeLabels turns back into an
     * empty list rather than null.
     */
    @JvmStatic
    fun encodeLabels(labels: List<Label>?): String? {
        return try {
            labels?.let {
                Json.encodeToString(ListSerializer(Label.serializer()), it)
            }
        } catch (exception: SerializationException) {
            // Only SerializationException is caught and logged here; any other exception still
            // reaches the caller.
            exception.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun decodeLabels(stringValue: String?): List<Label>? {
        return try {
            stringValue
                ?.takeIf(String::isNotBlank)
                ?.let {
                    Json.decodeFromString(ListSerializer(Label.serializer()), it)
                }
        } catch (exception: SerializationException) {
            exception.printStackTrace()
            null
        }
    }

    /**
     * Same contract as decodeLabels, but for a single TamilDate object; the decoders below repeat
     * it for their own types.
     */
    @JvmStatic
    fun decodeTamilDate(stringValue: String?): TamilDate? {
        return try {
            stringValue
                ?.takeIf(String::isNotBlank)
                ?.let {
                    Json.decodeFromString(TamilDate.serializer(), it)
                }
        } catch (exception: SerializationException) {
            exception.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun decodeHijriDate(stringValue: String?): HijriDate? {
        return try {
            stringValue
                ?.takeIf(String::isNotBlank)
                ?.let {
                    Json.decodeFromString(HijriDate.serializer(), it)
                }
        } catch (exception: SerializationException) {
            exception.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun decodeHindiDate(stringValue: String?): HindiDate? {
        return try {
            stringValue
                ?.takeIf(String::isNotBlank)
                ?.let {
                    Json.decodeFromString(HindiDate.serializer(), it)
                }
        } catch (exception: SerializationException) {
            exception.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun decodeJawaDate(stringValue: String?): JawaDate? {
        return try {
            stringValue
                ?.takeIf(String::isNotBlank)
                ?.let {
                    Json.decodeFromString(JawaDate.serializer(), it)
                }
        } catch (exception: SerializationException) {
            exception.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun decodeKLunarDate(stringValue: String?): KLunarDate? {
        return try {
            stringValue
                ?.takeIf(String::isNotBlank)
                ?.let {
                    Json.decodeFromString(KLunarDate.serializer(), it)
                }
        } catch (exception: SerializationException) {
            exception.printStackTrace()
            null
        }
    }

    /**
     * Decodes CLunarDate, as the return type shows; KLunarDate is handled by decodeKLunarDate.
     */
    @JvmStatic
    fun decodeLunarDate(stringValue: String?): CLunarDate? {
        return try {
            stringValue
                ?.takeIf(String::isNotBlank)
                ?.let {
                    Json.decodeFromString(CLunarDate.serializer(), it)
                }
        } catch (exception: SerializationException) {
            exception.printStackTrace()
            null
        }
    }

    /**
     * Expects a JSON array, so a single FestDay object given without brackets fails to decode and
     * returns null.
     */
    @JvmStatic
    fun decodeFestDays(stringValue: String?): List<FestDay>? {
        return try {
            stringValue
                ?.takeIf(String::isNotBlank)
                ?.let {
                    Json.decodeFromString(ListSerializer(FestDay.serializer()), it)
                }
        } catch (exception: SerializationException) {
            exception.printStackTrace()
            null
        }
    }
}
