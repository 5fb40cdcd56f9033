package com.velrobex.yunocalendar.revamp.ui.main

import androidx.compose.runtime.DisposableEffectResult

class LifecycleObserverDisposer(
    private val lifecycleOwner: androidx.lifecycle.LifecycleOwner,
    private val observer: androidx.lifecycle.LifecycleObserver
): DisposableEffectResult {
    /**
     * Detaches the observer from the owner's lifecycle when dispose() runs.
     */
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
