/*
 * Checks Birthday's date helpers against the real current date. Each test derives its expectation
 * from LocalDate.now() rather than from fixed results, so the tests hold on any day they run.
 */
package app.birthday2

import com.velrobex.calendardatamodel.model.birthday.Birthday
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.LocalDate
import java.time.MonthDay
import java.time.temporal.ChronoUnit

/** The dates the birthday list shows: the next occurrence, days to go, and whether it has passed. */
class BirthdayDatesTest {

    @Test
    fun aLeapDayBirthdayFallsOnTheFirstOfMarchInACommonYear() {
        val birthday = Birthday("20000229", "Ann")
        val today = LocalDate.now()
        val next = birthday.nextOccurrence()

        assertFalse(next.isBefore(today))
        // A 29 February birthday is expected on 29 February in a leap year and on 1 March in a
        // common year.
        val expected = if (next.isLeapYear) MonthDay.of(2, 29) else MonthDay.of(3, 1)
        assertEquals(expected, MonthDay.from(next))
        assertEquals(ChronoUnit.DAYS.between(today, next), birthday.daysToGo())
    }

    @Test
    fun todayIsNotPassedAndYesterdayRollsOverToNextYear() {
        val today = LocalDate.now()
        val yesterday = today.minusDays(1)
        // Keys use year 1990 with a two-digit month and day, so 5 March gives 19900305. The birth
        // year differs from the current one.
        val key = { d: LocalDate -> "1990%02d%02d".format(d.monthValue, d.dayOfMonth) }

        val todays = Birthday(key(today), "Bob")
        // A birthday falling today is 0 days away and not yet passed.
        assertEquals(0L, todays.daysToGo())
        assertFalse(todays.isDatePassed())

        val yesterdays = Birthday(key(yesterday), "Cy")
        // Yesterday's birthday has passed for this year. Being more than 300 days ahead shows it
        // rolled over to next year.
        assertTrue(yesterdays.nextOccurrence().isAfter(today.plusDays(300)))
    }
}
