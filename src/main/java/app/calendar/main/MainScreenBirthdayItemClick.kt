/*
 * Click handler for a birthday list item that ignores the item it receives and opens the discover
 * page, but only when the view is a Main2View.
 */
package app.calendar.main

import app.birthday2.BirthdayListItem
import com.velrobex.yunocalendar.revamp.ui.main.Main2View
import com.velrobex.yunocalendar.revamp.ui.main.Main2ViewModel

class MainScreenBirthdayItemClick(val viewModel: Main2ViewModel): (BirthdayListItem) -> Unit {
    override fun invoke(birthdayListItem: BirthdayListItem) {
        (viewModel.view as? Main2View)?.openDiscover()
    }
}
