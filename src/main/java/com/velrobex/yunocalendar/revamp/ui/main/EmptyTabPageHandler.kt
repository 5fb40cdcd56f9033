/*
 * Tab-page click handler that ignores the route it receives.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import app.calendar.main.MainRoute

object EmptyTabPageHandler : (MainRoute) -> Unit {
    override fun invoke(p1: MainRoute) {
    }
}
