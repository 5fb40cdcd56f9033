package com.velrobex.yunocalendar.revamp.ui.interactivescreens

// No-op (Int, Int) callback
internal object IntPairNoOpActionB : (Int, Int) -> Unit {
    /**
     * Accepts any two Ints and ignores them, whatever their values.
     */
    override fun invoke(p1: Int, p2: Int) {}
}
