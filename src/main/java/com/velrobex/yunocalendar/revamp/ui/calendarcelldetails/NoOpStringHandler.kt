/*
 * String callback that does nothing; the preview passes it for string handling.
 */
package com.velrobex.yunocalendar.revamp.ui.calendarcelldetails

object NoOpStringHandler : (String) -> Unit {
    override fun invoke(text: String) {
    }
}
