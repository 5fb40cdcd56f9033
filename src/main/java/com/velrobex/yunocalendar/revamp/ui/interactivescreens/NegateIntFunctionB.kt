package com.velrobex.yunocalendar.revamp.ui.interactivescreens

// Returns the negated value
internal object NegateIntFunctionB : (Int) -> Int {
    override fun invoke(p1: Int): Int {
        // Negation wraps, e.g. 5 becomes -5 but -Int.MIN_VALUE stays Int.MIN_VALUE.
        return -p1
    }
}
