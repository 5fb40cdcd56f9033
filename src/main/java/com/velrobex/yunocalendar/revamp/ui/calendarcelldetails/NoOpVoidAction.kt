/*
 * Zero-argument callback with an empty body, passed as the preview's final argument.
 */
package com.velrobex.yunocalendar.revamp.ui.calendarcelldetails

object NoOpVoidAction : () -> Unit {
    override fun invoke() {
    }
}
