/*
 * Startup initializer with no dependencies whose create does nothing.
 */
package com.velrobex.yunocalendar.revamp.initializer

import android.content.Context
import androidx.startup.Initializer

class TimberInitializer: Initializer<Any> {

    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return mutableListOf()
    }

    override fun create(context: Context) {
        // Nothing to set up
    }

}
