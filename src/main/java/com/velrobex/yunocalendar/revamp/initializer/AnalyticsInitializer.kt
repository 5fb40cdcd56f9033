/*
 * Registers a Firebase analytics logger as the only entry in the static list j90.d. The list is
 * created on first run and cleared on later runs, so repeated calls never leave duplicates.
 */
package com.velrobex.yunocalendar.revamp.initializer

import analytics.FirebaseAnalyticsLogger
import android.content.Context
import androidx.startup.Initializer
import com.google.android.gms.internal.ads.j90

class AnalyticsInitializer : Initializer<Any> {

    override fun create(context: Context) {
        val analyticsHelpers = arrayOf(
            FirebaseAnalyticsLogger(context)
        )
        // Replace the registered analytics helpers
        if (j90.d == null) {
            j90.d = ArrayList()
        }
        j90.d!!.clear()
        for (analyticsHelper in analyticsHelpers) {
            j90.d!!.add(analyticsHelper)
        }
    }

    /**
     * Both crash reporting and remote config setup name this initializer as their dependency.
     */
    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return mutableListOf()
    }
}
