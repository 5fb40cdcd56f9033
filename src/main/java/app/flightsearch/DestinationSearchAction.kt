package app.flightsearch

import com.velrobex.yunocalendar.revamp.ui.flightsearch.FlightSearchViewModel

/**
 * Keeps the searched destination as the home airport, which ShowLastSelectedAirportsAction puts
 * back as the arrival airport next time.
 */
class DestinationSearchAction(private val viewModel: FlightSearchViewModel) {
    suspend fun execute() {
        try {
            viewModel.dataManager.saveHomeAirport(viewModel.arrivalAirport!!)
        } catch (e: Exception) {
            viewModel.view?.handleError(e)
        }
    }
}
