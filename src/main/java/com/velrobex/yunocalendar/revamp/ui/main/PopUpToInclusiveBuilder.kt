package com.velrobex.yunocalendar.revamp.ui.main

import kotlin.jvm.functions.Function1

class PopUpToInclusiveBuilder : Function1<x4.h0_2,Unit> {
    override fun invoke(popUpToBuilder: x4.h0_2) {
        popUpToBuilder.b = true
    }

    companion object {
        /**
         * The builder keeps no state, so one shared instance serves every call.
         */
        val instance = PopUpToInclusiveBuilder()
    }
}
