package com.velrobex.yunocalendar.revamp.ui.main

import kotlinx.coroutines.CoroutineScope

class OpenDrawerSuspendLambda(
    final val drawerState: l0.w0_2
) {
    /**
     * The scope argument is unused; only drawerState.open() runs here.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        drawerState.open()
    }

}
