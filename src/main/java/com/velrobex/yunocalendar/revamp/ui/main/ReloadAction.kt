/*
 * Back action: it pops the top destination off the back stack and ignores the returned success
 * flag.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import androidx.navigation.NavHostController

class ReloadAction constructor(
    private val navigator: NavHostController,
) : Function0<Unit> {
    override fun invoke() {
        navigator.popBackStack()
    }
}
