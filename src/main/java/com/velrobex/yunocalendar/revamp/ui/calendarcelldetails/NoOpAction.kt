/*
 * Zero-argument callback with an empty body, used where no action should happen.
 */
package com.velrobex.yunocalendar.revamp.ui.calendarcelldetails

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
