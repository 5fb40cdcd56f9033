/*
 * popUpTo configuration that sets saveState so popped entries' state is kept; one shared instance
 * lives in the companion.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import kotlin.jvm.functions.Function1

class PopUpToInclusiveBuilder : Function1<androidx.navigation.PopUpToBuilder,Unit> {
    override fun invoke(popUpToBuilder: androidx.navigation.PopUpToBuilder) {
        popUpToBuilder.saveState = true
    }

    companion object {
        val instance = PopUpToInclusiveBuilder()
    }
}
