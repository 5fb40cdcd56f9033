package com.velrobex.yunocalendar.data.localdata

/** Comparisons of calendar-data versions ("_V12" style). */
object LocalDataUtils {

    /** Whether [version] is older than [than]: [than] is the newer one of the two. */
    fun isOlderVersion(version: String?, than: String?): Boolean = CalendarDataHelpers.isVersionNewer(than, version)
}
