package com.velrobex.yunocalendar.revamp.ui.main

import x4.a0_2

// Options block of a navigate call: turns the builder's flag on.
object NavigateFlagSetterTwo : Function1<a0_2, Unit> {
    /**
     * The `b` field of the builder is set to true on every call; no other field is touched.
     */
    override fun invoke(navOptionsBuilder: a0_2) {
        navOptionsBuilder.b = true
    }
}
