/*
 * Opens the birthdays page through the view model's view; nothing happens while the view is null.
 */
package app.calendar.main

import com.velrobex.yunocalendar.revamp.ui.main.Main2ViewModel

internal class ReloadYearHandler(
    private val viewModel: Main2ViewModel,
) : () -> Unit {

    override fun invoke() {
        viewModel.view?.openBirthdaysPage()
    }
}
