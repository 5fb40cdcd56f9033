/*
 * Registers three icon font modules with Iconify so icon text can resolve weather, Material
 * Community and Material glyphs.
 */
package com.velrobex.yunocalendar.revamp.initializer

import android.content.Context
import androidx.startup.Initializer
import com.joanzapata.iconify.Iconify
import com.joanzapata.iconify.fonts.MaterialCommunityModule
import com.joanzapata.iconify.fonts.MaterialModule
import com.joanzapata.iconify.fonts.WeathericonsModule

class IconifyInitializer : Initializer<Any> {

    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return mutableListOf()
    }

    override fun create(context: Context) {
        // Each with call adds one module and is chained on the value the previous call returns.
        Iconify.with(
            WeathericonsModule()
        )
            .with(
                MaterialCommunityModule()
            )
            .with(
                MaterialModule()
            )
    }

}
