package com.velrobex.almanac.base

import java.util.TimeZone

/** The zone in which almanac dates are reckoned: China standard time, UTC+8 all year. */
object CalculationTimeZoneUtil {

    private val zone: TimeZone = TimeZone.getTimeZone("GMT+08:00")

    /** A copy of the zone, so callers may not change the shared one. */
    @JvmStatic
    fun getCalculationTimeZone(): TimeZone = zone.clone() as TimeZone
}
