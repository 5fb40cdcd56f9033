package com.velrobex.yunocalendar.revamp.ui.settings

import d1.c_2
import o1.y_2
import v.l1_2
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class ShowAlertCoroutine(
    private val receiver: y_2,
    private val callback: () -> Unit,
) {
    /**
     * invoke returns at once unless the continuation is held. In that case it returns after
     * resumption. The c_2 argument to the lambda is ignored.
     */
    suspend operator fun invoke() {
        // The gesture detector takes this coroutine's continuation and may suspend on it.
        suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
            l1_2.d(
                receiver,
                null,
                { _: c_2 -> callback() },
                null,
                null,
                continuation,
                13,
            )
        }
    }
}
