/*
 * Wraps a four-argument callback in a named Function4 object that forwards an action item with its
 * year, month and day unchanged.
 */
package app.calendar.main

import com.velrobex.yunocalendar.model.MainScreenActionItem

internal class ActionItemClickHandler(
    private val onActionSelected: (MainScreenActionItem, Int, Int, Int) -> Unit,
) : Function4<MainScreenActionItem, Int, Int, Int, Unit> {

    override fun invoke(mainScreenActionItem: MainScreenActionItem, year: Int, month: Int, day: Int) {
        onActionSelected(mainScreenActionItem, year, month, day)
    }
}
