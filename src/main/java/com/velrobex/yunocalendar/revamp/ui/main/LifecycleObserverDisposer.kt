package com.velrobex.yunocalendar.revamp.ui.main

import o0.w0_2

class LifecycleObserverDisposer(
    private val lifecycleOwner: androidx.lifecycle.p,
    private val observer: androidx.lifecycle.n_2
): w0_2 {
    /**
     * Detaches the observer from the owner's A() when j() runs.
     */
    override fun j() {
        lifecycleOwner.A().c(observer)
    }
}
