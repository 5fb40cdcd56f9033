package com.velrobex.yunocalendar.revamp.ui.main

import x4.a0_2

// Options block of a navigate call: turns the builder's flag on.
object NavigateFlagSetterThree : Function1<a0_2, Unit> {
    override fun invoke(navOptionsBuilder: a0_2) {
        navOptionsBuilder.b = true
    }
}
