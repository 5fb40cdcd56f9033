/*
 * Calls the view model's displayMoreInfoPage with true each time it is invoked, with no state
 * check first.
 */
package app.calendar.main

import com.velrobex.yunocalendar.revamp.ui.main.Main2ViewModel

internal class ShowPanelHandler(
    private val viewModel: Main2ViewModel,
) : () -> Unit {

    override fun invoke() {
        viewModel.displayMoreInfoPage(true)
    }
}
