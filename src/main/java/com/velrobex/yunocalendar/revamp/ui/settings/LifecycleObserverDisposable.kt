package com.velrobex.yunocalendar.revamp.ui.settings

import androidx.lifecycle.n_2
import androidx.lifecycle.p
import o0.w0_2

class LifecycleObserverDisposable(
    private val owner: p,
    private val observer: n_2,
) : w0_2 {
    /**
     * Keeps owner and observer only so that j() can later pass observer to owner.A().c.
     */
    override fun j() {
        owner.A().c(observer)
    }
}
