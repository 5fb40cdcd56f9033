package com.velrobex.yunocalendar.revamp.ui.main

import kotlin.jvm.functions.Function1

/**
 * The builder keeps no state and only sets a.b to true, so one shared instance is enough.
 */
class NullableNavArgumentBuilder: Function1<x4.g_2,Unit> {
    override fun invoke(namedNavArgumentBuilder: x4.g_2) {
        namedNavArgumentBuilder.a.b = true
    }
    companion object {
        val instance = NullableNavArgumentBuilder()
    }
}
