package almanac.lunar

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

/** The lunar calculator behind the almanac pages and the calendar's lunar dates. */
@RunWith(RobolectricTestRunner::class)
class YunoLunarProviderTest {

    private fun lunarOf(year: Int, month: Int, day: Int) = YunoLunarProvider.getYunoLunar(
        ApplicationProvider.getApplicationContext(),
        Calendar.getInstance().apply { clear(); set(year, month - 1, day) },
    )

    @Test
    fun givesTheLunarDateAndTheDayPillar() {
        val newYear = lunarOf(2024, 2, 10)
        assertEquals(1, newYear.lunarMonth)
        assertEquals(1, newYear.lunarDayOfMonth)

        // 1 January 2000 is a wu-wu day: stem 4 (wu), branch 6 (wu), counted from jia and zi.
        val day = lunarOf(2000, 1, 1)
        assertEquals(4, day.dayGanIndex)
        assertEquals(6, day.dayZhiIndex)
    }

    @Test
    fun marksALeapMonthNegative() {
        // 2023 has a leap second month, beginning on 22 March.
        val leap = lunarOf(2023, 3, 22)
        assertEquals(-2, leap.lunarMonth)
        assertEquals(1, leap.lunarDayOfMonth)
    }

    @Test
    fun answersADayAgainFromItsCache() {
        assertSame(lunarOf(2025, 5, 1), lunarOf(2025, 5, 1))
    }
}
