package com.google.android.gms.internal.ads

import crashreporting.CrashReportListener

/**
 * Crash reporting: hands each reported throwable to the listeners that
 * CrashReportingInitializer registers in [h].
 */
object dg0 {

    @JvmField
    var h: ArrayList<CrashReportListener>? = null

    /** Reports a handled exception. */
    @JvmStatic
    fun i(throwable: Throwable) {
        h?.forEach { it.recordException(throwable) }
    }

    /** Reports an error shown to the user; null is ignored. */
    @JvmStatic
    fun j(throwable: Throwable?) {
        if (throwable != null) i(throwable)
    }
}
