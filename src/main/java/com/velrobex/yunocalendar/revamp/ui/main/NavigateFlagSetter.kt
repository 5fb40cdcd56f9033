package com.velrobex.yunocalendar.revamp.ui.main

import androidx.navigation.NavOptionsBuilder

// Options block of a navigate call: turns the builder's flag on.
object NavigateFlagSetter : Function1<NavOptionsBuilder, Unit> {
    /**
     * The `b` field of the builder is set to true on every call; no other field is touched.
     */
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        navOptionsBuilder.launchSingleTop = true
    }
}
