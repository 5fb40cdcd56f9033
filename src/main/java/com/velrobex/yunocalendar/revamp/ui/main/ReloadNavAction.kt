package com.velrobex.yunocalendar.revamp.ui.main

import x4.x_2

/**
 * Same navigation call as RefreshNavAction, kept as a separate callback class.
 */
class ReloadNavAction(private val navController: x_2) : () -> Unit {
    override fun invoke() {
        navController.m()
    }
}
