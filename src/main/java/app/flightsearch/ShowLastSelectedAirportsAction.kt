/*
 * Pre-fills the flight search with the stored default airport as departure and the home airport as
 * arrival, leaving either side unchanged when its lookup returns null; any exception goes to the
 * view's handleError.
 */
package app.flightsearch

import com.velrobex.yunocalendar.revamp.ui.flightsearch.FlightSearchViewModel

class ShowLastSelectedAirportsAction(private val viewModel: FlightSearchViewModel) {
    suspend fun execute(){
        try {
            //get default airport
            val departureAirport = viewModel.dataManager.getDefaultAirport()
            if(departureAirport != null){
                viewModel.setDepartureAirport(departureAirport)
            }

            //get home airport
            val homeAirport = viewModel.dataManager.getHomeAirport()
            if(homeAirport != null){
                viewModel.setArrivalAirport(homeAirport)
            }
        }catch (e:Exception){
            viewModel.view?.handleError(e)
        }
    }
}
