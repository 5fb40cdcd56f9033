/*
 * Wraps a single call on the NavController as a no-argument function value.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import androidx.navigation.NavController

class ClearNavStateAction(
    private val navController: NavController
) : () -> Unit {

    override fun invoke() {
        navController.m()
    }
}
