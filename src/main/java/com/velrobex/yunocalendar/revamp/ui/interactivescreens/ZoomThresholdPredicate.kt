package com.velrobex.yunocalendar.revamp.ui.interactivescreens

import androidx.compose.ui.geometry.Offset

// True when the first value is above 1
internal object ZoomThresholdPredicate : (Float, Offset, Float) -> Boolean {
    /**
     * Exactly 1 gives false, so an unscaled value never passes.
     */
    override fun invoke(p1: Float, p2: Offset, p3: Float): Boolean {
        return p1 > 1f
    }
}
