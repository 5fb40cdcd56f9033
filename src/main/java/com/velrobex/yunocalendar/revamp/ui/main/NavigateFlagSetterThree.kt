package com.velrobex.yunocalendar.revamp.ui.main

import androidx.navigation.NavOptionsBuilder

// Options block of a navigate call: turns the builder's flag on.
object NavigateFlagSetterThree : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        navOptionsBuilder.launchSingleTop = true
    }
}
