/*
 * Loads the year found at a scrolled page position in the year action state's year list.
 */
package app.calendar.main

import com.velrobex.yunocalendar.revamp.ui.main.Main2ViewModel
import com.velrobex.yunocalendar.revamp.ui.main.ScreenState as ObdaTiaPageContentUiState

internal class YearPageScrollHandler(
    private val viewModel: Main2ViewModel,
) : (Int) -> Unit {

    override fun invoke(position: Int) {
        // Only a Success state carries a year list, so scrolls during any other state do nothing.
        if (viewModel.yearActionState.value is ObdaTiaPageContentUiState.Success) {
            val state = viewModel.yearActionState.value
            // getOrNull returns null for an out-of-range position, for example 5 in a 3-year list,
            // so nothing loads; loadYear is called here without the flag.
            val item = (state as ObdaTiaPageContentUiState.Success).data.years.getOrNull(position)
            item?.let { viewModel.loadYear(it) }
        }
    }
}
