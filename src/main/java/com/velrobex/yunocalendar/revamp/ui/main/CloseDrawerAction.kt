package com.velrobex.yunocalendar.revamp.ui.main

import kotlin.jvm.functions.Function0

class CloseDrawerAction(
    private val navController: x4.x_2
): Function0<Unit> {
    /**
     * Only calls m(). ShowMoreMenuAction routes this through performNavigation.
     */
    override fun invoke() {
        navController.m()
    }
}
