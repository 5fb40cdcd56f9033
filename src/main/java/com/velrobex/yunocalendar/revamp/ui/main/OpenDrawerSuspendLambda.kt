/*
 * Suspends until the drawer finishes opening; the scope argument is unused.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import kotlinx.coroutines.CoroutineScope

class OpenDrawerSuspendLambda(
    final val drawerState: androidx.compose.material3.DrawerState
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        drawerState.open()
    }

}
