package com.velrobex.yunocalendar.revamp.ui.interactivescreens

// Returns the value unchanged
internal object IdentityIntFunction : (Int) -> Int {
    /**
     * A function object, so it fits any (Int) -> Int parameter.
     */
    override fun invoke(p1: Int): Int {
        return p1
    }
}
