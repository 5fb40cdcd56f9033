package app.calendar.datamanager

import java.util.Calendar
import java.util.Date
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import kotlin.math.sin

/** The names of the four main phases (the moon icons' keys), in their order in a lunation. */
internal val MOON_PHASE_NAMES = listOf("MoonNew", "MoonFirstQuarter", "MoonFull", "MoonThirdQuarter")

/**
 * The main moon phase (0 new, 1 first quarter, 2 full, 3 last quarter) falling on the day of
 * [calendar] (in its time zone) with its moment; null on the other days.
 */
internal fun moonPhaseOn(calendar: Calendar): Pair<Date, Int>? {
    val start = (calendar.clone() as Calendar).apply {
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }
    val end = (start.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, 1) }.timeInMillis
    val k0 = floor((start.timeInMillis / 86_400_000.0 + 2440587.5 - 2451550.09766) / 29.530588861)
    for (k in listOf(k0 - 1, k0, k0 + 1)) for (phase in 0..3) {
        val time = moonPhaseMillis(k + phase / 4.0)
        if (time >= start.timeInMillis && time < end) return Date(time) to phase
    }
    return null
}

/** Moment of lunation phase [k] (whole: new moon, .25 first quarter...): mean phase plus the main periodic terms. */
private fun moonPhaseMillis(k: Double): Long {
    val t = k / 1236.85
    val e = 1 - 0.002516 * t
    val m = Math.toRadians(2.5534 + 29.10535670 * k)
    val mp = Math.toRadians(201.5643 + 385.81693528 * k)
    val f = Math.toRadians(160.7108 + 390.67050284 * k)
    val phase = ((k - floor(k)) * 4).roundToInt() % 4
    val correction = when (phase) {
        0 -> -0.40720 * sin(mp) + 0.17241 * e * sin(m) + 0.01608 * sin(2 * mp) + 0.01039 * sin(2 * f) +
            0.00739 * e * sin(mp - m) - 0.00514 * e * sin(mp + m)
        2 -> -0.40614 * sin(mp) + 0.17302 * e * sin(m) + 0.01614 * sin(2 * mp) + 0.01043 * sin(2 * f) +
            0.00734 * e * sin(mp - m) - 0.00515 * e * sin(mp + m)
        else -> {
            val w = 0.00306 - 0.00038 * e * cos(m) + 0.00026 * cos(mp)
            -0.62801 * sin(mp) + 0.17172 * e * sin(m) - 0.01183 * e * sin(mp + m) + 0.00862 * sin(2 * mp) +
                0.00804 * sin(2 * f) + 0.00454 * e * sin(mp - m) + if (phase == 1) w else -w
        }
    }
    val jde = 2451550.09766 + 29.530588861 * k + 0.00015437 * t * t + correction
    return ((jde - 2440587.5) * 86_400_000.0).roundToLong()
}
