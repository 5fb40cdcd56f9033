/*
 * Discards any String it receives; the preview uses it as a text callback.
 */
package com.velrobex.yunocalendar.revamp.ui.calendarcelldetails

object NoOpTextHandler : (String) -> Unit {
    override fun invoke(text: String) {
    }
}
