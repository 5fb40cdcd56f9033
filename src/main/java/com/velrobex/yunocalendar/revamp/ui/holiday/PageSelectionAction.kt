/*
 * When invoked, passes the Int half of the stored pair to onSelect.
 */
package com.velrobex.yunocalendar.revamp.ui.holiday

internal class PageSelectionAction(val onSelect: (Int) -> Unit, val item: Pair<String, Int>) : () -> Unit {
    override fun invoke() {
        onSelect(item.second)
    }
}
