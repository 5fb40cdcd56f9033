/*
 * Defines composable slot lambdas for button content, plus a design-time preview that renders
 * CalendarCellDetailsContent from sample data. The slot lambdas hold no state. Each one resolves
 * its icon, theme color or string resource when it is composed, so the result follows the current
 * theme and locale. The preview first parses an embedded JSON day cell. It then builds account
 * settings with the display flags turned on, and passes both, with stub callbacks and placeholder
 * texts, to the content composable.
 */
package com.velrobex.yunocalendar.revamp.ui.calendarcelldetails

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.velrobex.calendar2u.data.model.CalendarCellItem
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings
import app.dialog.DialogText
import json.JsonSerializer
import java.util.Calendar

/**
 * Icon slot with no RowScope receiver, so it fits any composable slot. The tint reads the current
 * theme's onSurface color at composition time. The content description is a fixed English string
 * rather than a string resource.
 */
val closeButtonContent: @Composable () -> Unit = {
    Icon(
        imageVector = androidx.compose.material.icons.Icons.Filled.Close,
        contentDescription = "Close",
        tint = MaterialTheme.colorScheme.onSurface
    )
}

/**
 * Button row slot whose label comes from a string resource. The resource is resolved when the slot
 * composes, so the text follows the active locale and configuration.
 */
val almanacButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.almanac),
    )
}

/**
 * Same pattern as the almanac slot, with a different string resource and no textAlign argument, so
 * Text uses its default alignment.
 */
val showTongShengButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.calendar_cell_details_show_tong_sheng),
    )
}

/**
 * Unlike the other text slots, this one centers its text, which shows when a long label wraps onto
 * several lines.
 */
val findFlightButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.flight_search_button_find_flight),
        textAlign = TextAlign.Center,
    )
}

/**
 * Exists only for design-time preview tooling. Because it is private, no other code in the program
 * can call it.
 */
@Preview
@Composable
private fun CellDetailsPreviewContent() {
    // Modifier order matters here. The background is applied before the padding, so it also fills
    // the 20 dp inset, while the content sits inside the padding.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(20.dp)
    ) {
        // Deserializes the sample below into a CalendarCellItem, which is the first argument
        // CalendarCellDetailsContent takes.
        val jsonSerializer = JsonSerializer()
        // The sample holds one day cell with two birthday entries and a calCell carrying lunar and
        // hijri date data. The calCell also has two festival days, each with labels for several
        // locales. The cell ends with two all-day calendar events. For each event, endDate minus
        // startDate is 1679616000000 − 1679529600000 = 86,400,000 ms, exactly one day.
        val data = jsonSerializer.fromJson(
            CalendarCellItem::class.java,
            "{\"birthdays\":[{\"content\":\"Jordan\",\"calendarDate\":\"19910323\"},{\"content\":\"Morgan\",\"calendarDate\":\"19670323\"}],\"calCell\":{\"chineseLunarDate\":{\"complexDay\":\"庚辰日\",\"complexDisplayText\":\"癸卯年乙卯月庚辰日\",\"complexDisplayTextWithAnimal\":\"癸卯(兔)年乙卯月庚辰日\",\"complexMonth\":\"乙卯月\",\"complexYear\":\"癸卯年\",\"complexYearWithAnimal\":\"癸卯(兔)年\",\"day\":\"初二\",\"displayText\":\"闰二月初二\",\"intLunarDayOfMonth\":2,\"intLunarMonth\":2,\"month\":\"闰二月\",\"monthWithSize\":\"闰二月大\",\"thailandStyleDisplayText\":\"闰2.2\",\"year\":\"农历(兔)贰零贰叁年\"},\"day\":23,\"dayOfWeek\":5,\"festDays\":[{\"culture\":5,\"day\":23,\"festLabels\":[{\"localeName\":\"en\",\"title\":\"Awal Ramadan\"},{\"localeName\":\"ms\",\"title\":\"Awal Ramadan\"},{\"localeName\":\"zh_cn\",\"title\":\"斋戒月首日 Awal Ramadan\"},{\"localeName\":\"zh_tw\",\"title\":\"齋戒月首日 Awal Ramadan\"}],\"imageName\":\"festive_awal_ramadan\",\"imageUrl\":\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/calendarDataAssets%2F20230222_v1%2Fimages%2Ffestive_awal_ramadan?alt=media&token=YOUR_TOKEN\",\"isNationalHoliday\":false,\"isOptionalHoliday\":false,\"isPublicHoliday\":true,\"isVisible\":true,\"month\":3,\"regionKeys\":\"JHR,KDH,MLK\",\"year\":2023},{\"culture\":7,\"day\":23,\"festLabels\":[{\"localeName\":\"en\",\"title\":\"Sultan of Johor's Birthday\"},{\"localeName\":\"ms\",\"title\":\"Hari Keputeraan Sultan Johor\"},{\"localeName\":\"zh_cn\",\"title\":\"柔佛苏丹诞辰 Sultan of Johor's Birthday\"},{\"localeName\":\"zh_tw\",\"title\":\"柔佛蘇丹誕辰 Sultan of Johor's Birthday\"}],\"imageName\":\"flag_johor\",\"imageUrl\":\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/calendarDataAssets%2F20230222_v1%2Fimages%2Fflag_johor?alt=media&token=YOUR_TOKEN\",\"isNationalHoliday\":false,\"isOptionalHoliday\":false,\"isPublicHoliday\":true,\"isVisible\":true,\"month\":3,\"regionKeys\":\"JHR\",\"year\":2023}],\"hijriDate\":{\"day\":\"1\",\"dayOfWeek\":\"Khamis\",\"displayText\":\"1 RAM\",\"intDayOfWeek\":5,\"intLunarDayOfMonth\":1,\"intLunarMonth\":8,\"intYear\":1444,\"month\":\"Ramadan\",\"year\":\"1444\"},\"isSchoolHoliday\":false,\"month\":3,\"type\":5,\"year\":2023},\"calendarEventList\":[{\"allDay\":1,\"color\":-15292571,\"description\":\"Public holiday in Johor, Kedah, Malacca\",\"duration\":\"\",\"endDate\":1679616000000,\"endDateForDisplay\":1679616000000,\"eventId\":142,\"excludeDate\":\"\",\"excludeRule\":\"\",\"location\":\"\",\"ncCalendarAccount\":{\"accountName\":\"support@sample.example\",\"accountType\":\"com.google\",\"calendarAccessLevel\":\"200\",\"calendarDisplayName\":\"Holidays in Malaysia\",\"id\":1,\"isPrimary\":false,\"isSelectedByUser\":false,\"originalCalendarColor\":-15292571,\"ownerAccount\":\"en.malaysia#holiday@group.v.calendar.google.com\",\"userDefinedCalendarColor\":0},\"originalId\":0,\"repetitiveDate\":\"\",\"repetitiveRule\":\"\",\"startDate\":1679529600000,\"startDateForDisplay\":1679529600000,\"title\":\"First Day of Ramadan (regional holiday)\"},{\"allDay\":1,\"color\":-15292571,\"description\":\"Public holiday in Johor\",\"duration\":\"\",\"endDate\":1679616000000,\"endDateForDisplay\":1679616000000,\"eventId\":144,\"excludeDate\":\"\",\"excludeRule\":\"\",\"location\":\"\",\"ncCalendarAccount\":{\"accountName\":\"support@sample.example\",\"accountType\":\"com.google\",\"calendarAccessLevel\":\"200\",\"calendarDisplayName\":\"Holidays in Malaysia\",\"id\":1,\"isPrimary\":false,\"isSelectedByUser\":false,\"originalCalendarColor\":-15292571,\"ownerAccount\":\"en.malaysia#holiday@group.v.calendar.google.com\",\"userDefinedCalendarColor\":0},\"originalId\":0,\"repetitiveDate\":\"\",\"repetitiveRule\":\"\",\"startDate\":1679529600000,\"startDateForDisplay\":1679529600000,\"title\":\"Birthday of the Sultan of Johor (Johor)\"}],\"moonPhaseIconText\":\"\",\"notesIconText\":\"{mdi-note-text}\"}"
        )
        // Casts the parsed value to CalendarCellItem, narrowing the local data for the call below.
        // A parsed value of any other type would throw ClassCastException here.
        data as CalendarCellItem

        // Turns on the seven display flags set below, so the preview shows every optional date
        // label, icon, festival image and school-holiday highlight these flags control.
        val accountSettings = AccountSettings().apply {
            enableCalendarChineseDateLabel = true
            enableCalendarHijriDateLabel = true
            enableCalendarJawaDateLabel = true
            enableHindiDateLabel = true
            enableCalendarHorseRaceIcon = true
            enableCalendarFestivalImage = true
            enableCalendarSchoolHolidayHighlight = true
        }

        // Arguments are positional, so their order must match CalendarCellDetailsContent's
        // parameter list exactly; inserting a parameter there shifts every later argument. Most
        // callback slots receive no-op objects or empty lambdas, so taps do nothing. Nullable
        // slots get null, lists are empty, and the load state is LoadingState.
        CalendarCellDetailsContent(
            data,
            accountSettings,
            "en",
            "malaysia",
            "general",
            DialogText.DynamicString("Title"),
            null,
            null,
            null,
            DialogText.DynamicString("10"),
            DialogText.DynamicString("Tomorrow"),
            null,
            emptyList(),
            NoOpFestDayHandler,
            NoOpFestDayListener,
            CalendarNotes2("20230308", "test notes", true, Calendar.getInstance(), true),
            DialogText.DynamicString("Notes"),
            NoOpNotesHandler,
            true,
            true,
            DialogText.DynamicString("Settings"),
            true,
            R.color.notes_color,
            emptyList(),
            0L,
            CalendarNotesCallback,
            {},
            {},
            emptyList(),
            {},
            DialogText.DynamicString("Add"),
            emptyList(),
            {},
            NoOpStringHandler,
            LoadResult.LoadingState,
            NoOpCellItemHandler,
            NoOpTextHandler,
            false,
            NoOpLabelHandler,
            NoOpAction,
            NoOpVoidAction
        )
    }
}
