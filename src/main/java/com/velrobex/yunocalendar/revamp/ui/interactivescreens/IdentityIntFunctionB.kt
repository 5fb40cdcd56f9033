package com.velrobex.yunocalendar.revamp.ui.interactivescreens

// Returns the value unchanged
internal object IdentityIntFunctionB : (Int) -> Int {
    /**
     * Zero, negatives and both Int extremes all return as given.
     */
    override fun invoke(p1: Int): Int {
        return p1
    }
}
