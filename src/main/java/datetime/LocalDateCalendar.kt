package datetime

import java.time.LocalDate
import java.time.ZoneId
import java.util.Calendar
import java.util.GregorianCalendar

/** The start of this day in the device's time zone, as a [Calendar]. */
fun LocalDate.toCalendar(): Calendar = GregorianCalendar.from(atStartOfDay(ZoneId.systemDefault()))
