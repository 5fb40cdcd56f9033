package com.velrobex.yunocalendar.revamp.ui.interactivescreens

// Returns the negated value
internal object NegateIntFunction : (Int) -> Int {
    override fun invoke(p1: Int): Int {
        // Int.MIN_VALUE overflows and comes back unchanged as Int.MIN_VALUE.
        return -p1
    }
}
