/*
 * When invoked, asks the view model's view to open the given fest day; nothing happens while that
 * view is null.
 */
package festival

import com.velrobex.yunocalendar.revamp.data.model.FestDayItem
import com.velrobex.yunocalendar.revamp.ui.holiday.HolidayViewModel

class HolidayDayClickAction(
  private val viewModel: HolidayViewModel,
  private val dayItem: FestDayItem,
) : () -> Unit {
    override fun invoke() {
        viewModel.view?.openFestDay(dayItem)
    }
}
