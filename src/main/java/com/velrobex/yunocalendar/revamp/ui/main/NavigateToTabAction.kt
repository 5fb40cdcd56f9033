package com.velrobex.yunocalendar.revamp.ui.main

import x4.a0_2
import x4.u_2
import x4.x_2

/**
 * Holds only the controller, so repeated invocations configure identical options.
 */
class NavigateToTabAction(private val navController: x_2) : (a0_2) -> Unit {
    override fun invoke(p1: a0_2) {
        p1.a(u_2.a_2.a(this@NavigateToTabAction.navController.g()).g, PopUpToInclusive2)
        p1.b = true
        p1.c = true
    }
}
