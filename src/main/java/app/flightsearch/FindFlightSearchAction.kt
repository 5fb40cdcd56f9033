/*
 * Deletes the view model's arrival airport; a null airport or failed delete is reported through
 * the view's handleError.
 */
package app.flightsearch

import com.velrobex.yunocalendar.revamp.ui.flightsearch.FlightSearchViewModel

class FindFlightSearchAction(private val viewModel: FlightSearchViewModel) {
    suspend fun execute(){
        try {
            viewModel.dataManager.deleteAirport(viewModel.arrivalAirport!!)
        }catch (e:Exception){
            viewModel.view?.handleError(e)
        }
    }
}
