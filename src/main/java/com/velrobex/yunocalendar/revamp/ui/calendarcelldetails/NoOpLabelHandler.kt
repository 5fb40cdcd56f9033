/*
 * String callback with an empty body; the preview passes it for label handling.
 */
package com.velrobex.yunocalendar.revamp.ui.calendarcelldetails

object NoOpLabelHandler : (String) -> Unit {
    override fun invoke(text: String) {
    }
}
