package com.velrobex.yunocalendar.revamp.ui.interactivescreens

// No-op (Int, Int) callback
internal object IntPairNoOpAction : (Int, Int) -> Unit {
    /**
     * Both arguments are ignored, and the empty body has no side effects.
     */
    override fun invoke(p1: Int, p2: Int) {}
}
