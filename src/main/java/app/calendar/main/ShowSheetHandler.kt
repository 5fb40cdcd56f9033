/*
 * Calls the view model's displayYearActionPage with true; MainScreenActionsContent passes it as
 * the action request handler.
 */
package app.calendar.main

import com.velrobex.yunocalendar.revamp.ui.main.Main2ViewModel

internal class ShowSheetHandler(
    private val viewModel: Main2ViewModel,
) : () -> Unit {

    override fun invoke() {
        viewModel.displayYearActionPage(true)
    }
}
