/*
 * A shared do-nothing callback for places that require a no-argument action.
 */
package com.velrobex.yunocalendar.revamp.ui.main

internal object EmptyAction: Function0<Unit> {
    override fun invoke() {
        //no operation
    }
}
