/*
 * Forwards a requested year and its boolean flag, unchanged and in the same order, to the view
 * model's loadYear.
 */
package app.calendar.main

import com.velrobex.yunocalendar.revamp.ui.main.Main2ViewModel

internal class YearLoader(
    private val viewModel: Main2ViewModel,
) : (Int, Boolean) -> Unit {

    override fun invoke(year: Int, first: Boolean) {
        viewModel.loadYear(year, first)
    }
}
