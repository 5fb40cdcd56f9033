package festival

import com.velrobex.yunocalendar.revamp.ui.holiday.HolidayViewModel
import kotlinx.coroutines.flow.first

/**
 * Reads the data manager's current region once and passes it to the view's changeRegion.
 */
suspend fun HolidayViewModel.onRegionLabelClick() {
  view?.also { view ->
    val currentRegion = dataManager.observeCurrentRegion().first()
    view.changeRegion(currentRegion)
  }
}
