/*
 * Callback that asks the user to confirm adding a festival day to the calendar. It shows a
 * two-button dialog on the main view, and confirming runs FestDayClickAction for that day.
 */
package com.velrobex.yunocalendar.revamp.ui.interactivescreens

import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.revamp.data.model.FestDayItem
import com.velrobex.yunocalendar.revamp.ui.main.MainView2
import app.interactive.flow.FestDayClickAction
import app.dialog.DialogText

internal class AddFestDayToCalendarHandler(private val viewModel: Interactive2ViewModel) : (FestDayItem) -> Unit {
    /**
     * If view is null the safe cast yields null and no dialog appears. A null day title is put
     * into the message as an empty string.
     */
    override fun invoke(p1: FestDayItem) {
        (viewModel.view as MainView2?)?.setDialogWithActions(
            DialogText.ResourceString(R.string.add_to_calendar_title),
            DialogText.ResourceString(
                R.string.add_to_calendar_message,
                p1.title?.resolve(viewModel.dataManager.getContext()) ?: ""
            ),
            DialogText.ResourceString(android.R.string.ok),
            DialogText.ResourceString(android.R.string.cancel),
            FestDayClickAction(viewModel, p1),
            null
        )
    }
}
