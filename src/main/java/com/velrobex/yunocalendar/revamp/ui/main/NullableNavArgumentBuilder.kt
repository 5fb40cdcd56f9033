/*
 * Marks a navigation argument as nullable; the companion keeps one shared instance so callers need
 * not create new ones.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import kotlin.jvm.functions.Function1

class NullableNavArgumentBuilder: Function1<androidx.navigation.NavArgumentBuilder,Unit> {
    override fun invoke(namedNavArgumentBuilder: androidx.navigation.NavArgumentBuilder) {
        namedNavArgumentBuilder.nullable = true
    }
    companion object {
        val instance = NullableNavArgumentBuilder()
    }
}
