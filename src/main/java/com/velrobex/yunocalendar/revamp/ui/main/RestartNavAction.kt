package com.velrobex.yunocalendar.revamp.ui.main

import x4.x_2

/**
 * Identical to RefreshNavAction and ReloadNavAction; all three make the same controller call.
 */
class RestartNavAction(private val navController: x_2) : () -> Unit {
    override fun invoke() {
        navController.m()
    }
}
