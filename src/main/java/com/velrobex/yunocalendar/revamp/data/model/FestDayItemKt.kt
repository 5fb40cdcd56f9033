/*
 * Converts holiday records into display items. The converter picks a colour from whether the
 * holiday has passed, chooses a bundled drawable or a remote image, builds a description from
 * national, regional and optional-holiday flags, formats the date with a localized pattern, and
 * turns the whole-day distance from today into a countdown. The private getters at the end turn
 * missing names and keys into empty strings.
 */
@file:JvmName("FestDayItemKt")

package com.velrobex.yunocalendar.revamp.data.model

import android.content.Context
import android.text.TextUtils
import app.dialog.DialogText
import com.google.android.gms.internal.ads.qo0
import com.velrobex.calendardatamodel.model.FestDay
import com.velrobex.calendardatamodel.model.Region
import com.velrobex.francecalendar.R
import region.translateRegions
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Zero-pads month and day to two digits, but not the year: year 2024, month 3, day 7 gives
 * "20240307", and month 12, day 25 gives "20241225".
 */
fun FestDayItem.getDateKey() =
    "$year${if (month < 10) "0$month" else "$month"}${if (day < 10) "0$day" else "$day"}"

fun FestDay.toFestDayItem(
    context: Context,
    languageCode: String,
    locale: Locale,
    regions: List<Region>
): FestDayItem {
    val hasPassed = this.hasPassed()
    val backgroundColorResId = if (hasPassed) R.color.past_holiday_background_color
    else R.color.colorPrimary1

    var imageResId: Int
    val imageUrl: String
    // A non-blank image URL means the holiday has an image. A bundled drawable named after its
    // image name is preferred, and the URL is kept only when no such drawable exists.
    if (this.getImageUrl().isNullOrBlank().not()) {
        imageResId = context.resources.getIdentifier(
            this.getImageName(),
            "drawable",
            context.packageName
        )
        // getIdentifier returns 0 when no drawable of that name exists, so the item keeps the URL
        // and shows the placeholder resource.
        if (imageResId == 0) {
            imageUrl = this.getImageUrl()
            imageResId = R.drawable.image_placeholder
        } else {
            imageUrl = ""
        }
    } else {
        imageResId = R.drawable.no_image
        imageUrl = ""
    }

    val title = DialogText.DynamicString(qo0.k(this, languageCode))
    val description = DialogText.DynamicString(
        if (this.isNationalHoliday) {
            context.getString(R.string.calendar_cell_details_national_holiday)
        } else {
            var regionString = ""
            if (this.getRegionKeys() != null && this.getRegionKeys().isNotEmpty()) {
                regionString += "${context.getString(R.string.calendar_cell_details_regions)}: "
                regionString += this.getRegionKeys().translateRegions(languageCode, regions)
            }
            var optionalRegionString = ""
            if (this.getOptionalRegionKeys() != null && this.getOptionalRegionKeys().isNotEmpty()) {
                optionalRegionString = "${context.getString(R.string.calendar_cell_details_optional_holidays_for_regions)}: "
                optionalRegionString += this.getOptionalRegionKeys()
                    .translateRegions(languageCode, regions)
            }
            val bothRegionAndOptionalRegionNotEmpty: Boolean =
                TextUtils.isEmpty(regionString).not() && TextUtils.isEmpty(optionalRegionString).not()

            // When both parts are present, they go on two lines, and trimIndent strips the
            // surrounding blank lines and indentation. Otherwise the one non-empty part, or
            // nothing, is trimmed.
            var descString = if (bothRegionAndOptionalRegionNotEmpty) {
                "\n    $regionString\n    $optionalRegionString\n    ".trimIndent()
            } else {
                "$regionString$optionalRegionString".trim { it <= ' ' }
            }

            // With neither key string present, the region text is empty, so one status line
            // replaces it, with optional taking precedence over public. Otherwise a status line is
            // appended, except for public holidays.
            if (TextUtils.isEmpty(this.getRegionKeys()) && TextUtils.isEmpty(this.getOptionalRegionKeys())) {
                descString = if (this.isOptionalHoliday) {
                    context.getString(R.string.calendar_cell_details_optional_holiday)
                } else if (this.isPublicHoliday) {
                    context.getString(R.string.calendar_cell_details_public_holiday)
                } else {
                    context.getString(R.string.calendar_cell_details_not_a_holiday)
                }
            } else if (this.isOptionalHoliday) {
                descString = "$descString\n${context.getString(R.string.calendar_cell_details_optional_holiday)}"
                    .trim { it <= ' ' }
            } else if (!this.isPublicHoliday) {
                descString = "$descString\n${context.getString(R.string.calendar_cell_details_not_a_holiday)}"
                    .trim { it <= ' ' }
            }
            descString
        }
    )

    val year = this.year
    val month = this.month
    val day = this.day
    val calendar = Calendar.getInstance()
    calendar.set(Calendar.YEAR, this.year)
    // Calendar months start at 0 while the holiday's month is 1-based, so March (3) is set as 2.
    calendar.set(Calendar.MONTH, this.month - 1)
    calendar.set(Calendar.DATE, this.day)
    val sdf = SimpleDateFormat(
        context.getString(R.string.holiday_list_item_date_format_pattern),
        locale
    )
    val date = sdf.format(calendar.time)
    // Cloning leaves the formatted calendar untouched. Zeroing the time on both sides makes the
    // gap whole days, apart from daylight-saving shifts.
    val holidayCalendar = (calendar.clone() as Calendar).also {
        it.set(Calendar.HOUR_OF_DAY, 0)
        it.set(Calendar.MINUTE, 0)
        it.set(Calendar.SECOND, 0)
        it.set(Calendar.MILLISECOND, 0)
    }
    val currentCalendar = Calendar.getInstance().also {
        it.set(Calendar.HOUR_OF_DAY, 0)
        it.set(Calendar.MINUTE, 0)
        it.set(Calendar.SECOND, 0)
        it.set(Calendar.MILLISECOND, 0)
    }

    // Whole days from today's midnight to the holiday's midnight
    val diff = holidayCalendar.timeInMillis - currentCalendar.timeInMillis
    // Rounding absorbs the hour gained or lost at a daylight-saving change, so a 23-hour gap still
    // counts as one day.
    val daysDifference = Math.round(diff.toDouble() / TimeUnit.DAYS.toMillis(1))
    // A holiday three days ahead gives the days-to-go text with 3. One five days back gives -5,
    // shown as the days-ago text with 5.
    val countDown: DialogText = when {
        daysDifference == 0L -> DialogText.ResourceString(
            R.string.calendar_cell_details_today)
        daysDifference > 0 -> {
            if (daysDifference == 1L) {
                DialogText.ResourceString(R.string.calendar_cell_details_tomorrow)
            } else {
                DialogText.ResourceString(
                    R.string.calendar_cell_details_days_to_go, daysDifference)
            }
        }
        daysDifference == -1L -> DialogText.ResourceString(R.string.calendar_cell_details_yesterday)
        else -> {
            DialogText.ResourceString(
                R.string.calendar_cell_details_days_ago, -1*daysDifference)
        }
    }
    return FestDayItem(
        year = year,
        month = month,
        day = day,
        title = title,
        description = description,
        date = date,
        countDown = countDown,
        backgroundColorResId = backgroundColorResId,
        imageResId = imageResId,
        imageUrl = imageUrl,
        hasPassed = hasPassed
    )
}

// The festival's texts as plain (never null) strings: empty when it has none.
private fun FestDay.getImageName(): String = imageName.orEmpty()
private fun FestDay.getRegionKeys(): String = regionKeys.orEmpty()
private fun FestDay.getOptionalRegionKeys(): String = optionalRegionKeys.orEmpty()
