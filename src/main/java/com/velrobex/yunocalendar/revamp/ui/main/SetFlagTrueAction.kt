/*
 * Sets the given Compose boolean state to true; calling it again changes nothing.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import androidx.compose.runtime.MutableState

class SetFlagTrueAction(
    private val booleanState: MutableState<Boolean>
): Function0<Unit> {
    override fun invoke() {
        booleanState.value = true
    }

}
