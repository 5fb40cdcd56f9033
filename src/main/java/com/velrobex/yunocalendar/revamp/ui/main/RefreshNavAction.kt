package com.velrobex.yunocalendar.revamp.ui.main

import x4.x_2

/**
 * Adapts the navigation controller call to a no-argument callback.
 */
class RefreshNavAction(private val navController: x_2) : () -> Unit {
    override fun invoke() {
        navController.m()
    }
}
