package com.velrobex.yunocalendar.revamp.ui.main

import x4.h0_2

/**
 * Stateless, so one shared instance serves every navigation call.
 */
object PopUpToInclusive2 : (h0_2) -> Unit {
    override fun invoke(p1: h0_2) {
        p1.b = true
    }
}
