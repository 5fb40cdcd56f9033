package com.velrobex.yunocalendar.revamp.ui.interactivescreens

import com.velrobex.calendardatamodel.model.zodiac.ChineseZodiac
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.testing.ComposeScreen
import com.velrobex.yunocalendar.testing.openMainScreen
import com.velrobex.yunocalendar.testing.appGraph
import com.velrobex.yunocalendar.testing.waitFor
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate
import java.time.Month
import java.time.format.TextStyle
import java.util.Locale

/** A month of the calendars tab loads its zodiacs on a tap; a zodiac's card opens its dialog with the ages table. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ZodiacDialogTest {

    @Test
    fun februarysHorseOpensItsDialogWithItsYearsAndAges() {
        fun sign(id: Int, name: String, years: List<String>, ages: List<String>) = ChineseZodiac(
            id, name, "", years[0], years[1], years[2], years[3], years[4], years[5],
            ages[0], ages[1], ages[2], ages[3], ages[4], ages[5], id == 6)
        val signs = listOf(
            sign(5, "Snake", listOf("1953", "1965", "1977", "1989", "2001", "2013"), listOf("73", "61", "49", "37", "25", "13")),
            sign(6, "Horse", listOf("1954", "1966", "1978", "1990", "2002", "2014"), listOf("72", "60", "48", "36", "24", "12")),
        )
        val main = openMainScreen()
        val screen = ComposeScreen(main)
        screen.click(main.getString(R.string.tab_calendars))
        screen.click(Month.FEBRUARY.getDisplayName(TextStyle.FULL_STANDALONE, Locale.getDefault()))

        val load = main.getString(R.string.monthly_chinese_zodiac_tap_to_load)
        waitFor { screen.settle(); load in screen.texts() }
        // The month's zodiacs, stored after the app's start-up rebuild of the year.
        appGraph.appDatabase.get().openHelper.writableDatabase.execSQL(
            "INSERT OR REPLACE INTO ChineseZodiacMonth (year, month, version, chineseZodiacs) VALUES (?, ?, ?, ?)",
            arrayOf(LocalDate.now().year, 2, "1", Json.encodeToString(ListSerializer(ChineseZodiac.serializer()), signs)))
        screen.click(load)
        waitFor { screen.settle(); "Horse" in screen.texts() }
        screen.click("Horse")

        // The dialog repeats the tapped sign's card (name, years of birth and ages) over the month's cards.
        val texts = screen.texts()
        assertEquals(texts.toString(), listOf(2, 1, 2, 2, 2, 2), listOf("Horse", "Snake", "1954", "72", "2014", "60").map { t -> texts.count { it == t } })
    }
}
