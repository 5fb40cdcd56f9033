package com.velrobex.yunocalendar.revamp.ui.main

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import l0.w0_2

class LaunchCoroutineAction(
    val state: w0_2,
    val scope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        // Returns at once; OpenSheetCoroutine is cancelled along with scope.
        scope.launch {
            OpenSheetCoroutine(state).run()
        }
    }
}
