package com.velrobex.yunocalendar.revamp.ui.main

import x4.x_2

internal class RefreshAction2(
    private val stateHolder: x_2
): Function0<Unit> {
    /**
     * Same body as ReloadAction2: both only call m() on the state holder.
     */
    override fun invoke() {
        stateHolder.m()
    }

}
