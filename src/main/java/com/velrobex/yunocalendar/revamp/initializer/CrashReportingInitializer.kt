/*
 * Replaces the static crash reporting list dg0.h with a single crash report listener. It reuses
 * the list when it already exists and clears old entries first.
 */
package com.velrobex.yunocalendar.revamp.initializer

import android.content.Context
import androidx.startup.Initializer
import com.google.android.gms.internal.ads.dg0
import crashreporting.CrashReportListener

class CrashReportingInitializer : Initializer<Any> {

    override fun create(context: Context) {
        val crashReportingHelpers = arrayOf(
            CrashReportListener()
        )
        // Replace the registered crash reporting helpers
        if (dg0.h == null) {
            dg0.h = ArrayList()
        }
        dg0.h!!.clear()
        for (crashReportingHelper in crashReportingHelpers) {
            dg0.h!!.add(crashReportingHelper)
        }
    }

    /**
     * Naming AnalyticsInitializer here makes App Startup run analytics setup before this one.
     */
    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return mutableListOf(
            AnalyticsInitializer::class.java
        )
    }
}
