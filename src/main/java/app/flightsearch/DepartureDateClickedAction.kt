/*
 * Loads calendar settings and hands the view their first day of week as an Int, flagged true.
 */
package app.flightsearch

import com.velrobex.yunocalendar.revamp.ui.flightsearch.FlightSearchViewModel

class DepartureDateClickedAction(private val viewModel: FlightSearchViewModel) {
    suspend fun execute(){
        val accountSettings = viewModel.dataManager.getCalendarSettings()
        viewModel.view?.updateTravellerCount(accountSettings.calendarFirstDayOfWeek.toInt(),true)
    }
}
