/*
 * A shared tab listener that ignores whichever MainRoute it is handed.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import app.calendar.main.MainRoute

internal object EmptyTabPageListener: Function1<MainRoute, Unit> {
    override fun invoke(tabPage: MainRoute) {
        //no operation
    }
}
