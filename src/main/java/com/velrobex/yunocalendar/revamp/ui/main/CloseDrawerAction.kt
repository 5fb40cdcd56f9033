/*
 * Pops the top entry off the nav controller's back stack when invoked.
 */
package com.velrobex.yunocalendar.revamp.ui.main


class CloseDrawerAction(
    private val navController: androidx.navigation.NavHostController
): Function0<Unit> {
    override fun invoke() {
        navController.popBackStack()
    }
}
