/*
 * Click callback that asks the view model's view, if one is attached, to open the given festival
 * day item.
 */
package app.interactive.flow

import com.velrobex.yunocalendar.revamp.data.model.FestDayItem
import com.velrobex.yunocalendar.revamp.ui.interactivescreens.Interactive2ViewModel

class FestDayClickAction(
    private val viewModel: Interactive2ViewModel,
    private val item: FestDayItem,
) : () -> Unit {
    override fun invoke() {
        viewModel.view?.openFestDay(item)
    }
}
