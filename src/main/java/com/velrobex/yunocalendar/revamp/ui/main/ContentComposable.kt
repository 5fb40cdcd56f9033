/*
 * When invoked, passes the nav item's icon, null and zero arguments, the composer and fixed flags
 * to l0.e1_2.b.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import nav.MainNavItem
import kotlin.jvm.functions.Function2

class ContentComposable(
    private val contentState: MainNavItem
): Function2<o0.i_2,Int,Unit> {
    override fun invoke(composer: o0.i_2, changed: Int) {
        l0.e1_2.b(
            contentState.icon,
            null,
            null,
            0L,
            composer,
            48,
            12
        )
    }
}
