package com.velrobex.yunocalendar.revamp.ui.main

import kotlin.jvm.functions.Function1

class NavigateOptionsBuilder(
    private val navController: x4.j_2,
): Function1<x4.a0_2, Unit> {
    override fun invoke(navOptionsBuilder: x4.a0_2) {
        // The pop-up target comes from navController.g(). The shared builder sets that builder's b
        // flag.
        navOptionsBuilder.a(x4.u_2.a_2.a(navController.g()).g,
            PopUpToInclusiveBuilder.instance)
        navOptionsBuilder.b = true
        navOptionsBuilder.c = true
    }
}
