package com.velrobex.yunocalendar.revamp.ui.main

import x4.x_2

internal class ReloadAction2(
    private val stateHolder: x_2
): Function0<Unit> {
    /**
     * Identical to RefreshAction2. Both delegate straight to the state holder.
     */
    override fun invoke() {
        stateHolder.m()
    }

}
