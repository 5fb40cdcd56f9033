/*
 * Sets saveState on popUpTo so popped destinations keep their state.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import androidx.navigation.PopUpToBuilder

object PopUpToInclusive2 : (PopUpToBuilder) -> Unit {
    override fun invoke(p1: PopUpToBuilder) {
        p1.saveState = true
    }
}
