/*
 * Reads holiday and region data from the gzip assets through a GzJsonDataSource. It is built with
 * a Gson that skips fields without @Expose and a Json copied from Json.Default and adjusted by
 * JsonConfigBlock.
 */
package app.calendar.data

import androidx.test.core.app.ApplicationProvider
import com.google.gson.GsonBuilder
import kotlinx.coroutines.runBlocking
import app.json.JsonConfigBlock
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The bundled France calendar data (gzip assets), read by the reader the app's graph builds (AppComponent2). */
@RunWith(RobolectricTestRunner::class)
class BundledCalendarDataTest {
    private val source = GzJsonDataSource(
        ApplicationProvider.getApplicationContext(),
        GsonBuilder().excludeFieldsWithoutExposeAnnotation().create(),
        Json(Json.Default, JsonConfigBlock),
    )

    @Test
    fun readsFrancesPublicHolidaysOfTheYear() = runBlocking {
        // Public holidays are reduced to a set of month-day strings, so month 7 and day 14 become
        // 07-14 and duplicates count once.
        val holidays = source.getFestYear(2026).festDays!!.filter { it.isPublicHoliday }
            .map { "%02d-%02d".format(it.month, it.day) }.toSet()
        // Bastille Day and Easter Monday (Easter 2026 falls on 5 April).
        assertTrue(holidays.containsAll(listOf("01-01", "04-06", "07-14", "12-25")))
        // The exact count of 11 means a missing holiday or an extra one in the 2026 data fails the
        // test as well.
        assertEquals(11, holidays.size)
    }

    @Test
    fun readsTheRegionsAndANonBundledYearFails() = runBlocking {
        assertTrue(source.getRegions().isNotEmpty())
        // 1999 is outside the bundled years, so reading it must throw rather than return empty
        // data.
        assertTrue(runCatching { source.getFestYear(1999) }.isFailure)
    }
}
