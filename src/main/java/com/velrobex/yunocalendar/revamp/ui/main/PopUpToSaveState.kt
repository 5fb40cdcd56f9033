/*
 * A shared pop-up-to option that saves the state of popped destinations so it can be restored
 * later.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import androidx.navigation.PopUpToBuilder

object PopUpToSaveState : Function1<PopUpToBuilder, Unit> {
    override fun invoke(builder: PopUpToBuilder) {
        builder.saveState = true
    }
}
