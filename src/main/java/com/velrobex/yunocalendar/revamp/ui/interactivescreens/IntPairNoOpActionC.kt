package com.velrobex.yunocalendar.revamp.ui.interactivescreens

// No-op (Int, Int) callback
internal object IntPairNoOpActionC : (Int, Int) -> Unit {
    /**
     * Fills a required (Int, Int) -> Unit slot without reacting to it.
     */
    override fun invoke(p1: Int, p2: Int) {}
}
