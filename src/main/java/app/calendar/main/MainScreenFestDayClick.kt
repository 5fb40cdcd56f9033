/*
 * Click handler that passes the clicked fest day item to the view's detail screen. The click is
 * dropped when the view is null or not a Main2View.
 */
package app.calendar.main

import com.velrobex.yunocalendar.revamp.data.model.FestDayItem
import com.velrobex.yunocalendar.revamp.ui.main.Main2View
import com.velrobex.yunocalendar.revamp.ui.main.Main2ViewModel

class MainScreenFestDayClick(val viewModel: Main2ViewModel): (FestDayItem) -> Unit {
    override fun invoke(item: FestDayItem) {
        (viewModel.view as? Main2View)?.showFestDayDetail(festDayItem = item)
    }
}
