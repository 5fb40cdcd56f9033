package com.velrobex.yunocalendar.revamp.ui.interactivescreens

import androidx.compose.ui.geometry.Offset

// True when the first value is above 1
internal object ScaleAboveOneCheck : (Float, Offset, Float) -> Boolean {
    /**
     * The Offset and second Float are ignored; only the first decides.
     */
    override fun invoke(p1: Float, p2: Offset, p3: Float): Boolean {
        return p1 > 1f
    }
}
