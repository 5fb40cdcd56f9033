/*
 * Saves the view model's departure airport; a null airport or any failed save is reported through
 * the view's handleError.
 */
package app.flightsearch

import com.velrobex.yunocalendar.revamp.ui.flightsearch.FlightSearchViewModel

class FindFlightClickedAction(private val viewModel: FlightSearchViewModel) {
    suspend fun execute(){
        try {
            viewModel.dataManager.saveAirport(viewModel.departureAirport!!)
        }catch (e:Exception){
            viewModel.view?.handleError(e)
        }
    }
}
