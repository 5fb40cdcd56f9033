package ralbelia

import app.calendar.datamanager.DataResult
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.revamp.ui.ralbelia.RalbeLiaViewModel

/**
 * Text search for the airport picker. Results are shown only while [query] is still the current
 * one, so a slower earlier search does not replace a newer one.
 */
suspend fun searchAirports(viewModel: RalbeLiaViewModel, query: String) {
    val result = viewModel.dataManager.searchAirports(query)
    if (viewModel.currentQuery != query) return
    when (result.status) {
        DataResult.Status.SUCCESS -> {
            val airports = result.data.orEmpty()
            viewModel.airportsLiveData.postValue(airports)
            viewModel.isEmptyResult.set(airports.isEmpty())
            viewModel.hasAirports.set(airports.isNotEmpty())
            viewModel.setSearching(false)
            viewModel.setPlaceholderVisible(false)
        }
        DataResult.Status.ERROR -> {
            viewModel.view?.handleError(result.exception)
            viewModel.setSearching(false)
            viewModel.setPlaceholderVisible(true)
            viewModel.nearbyMessage.set(viewModel.getString(R.string.airport_search_nearby))
        }
        DataResult.Status.LOADING -> viewModel.setSearching(true)
    }
}
