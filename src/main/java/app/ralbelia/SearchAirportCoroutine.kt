/*
 * Runs an airport search in the view model scope and turns the single result's status into screen
 * state.
 */
package app.ralbelia

import androidx.lifecycle.viewModelScope
import app.data.Status
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.revamp.ui.ralbelia.RalbeLiaViewModel
import kotlinx.coroutines.launch

fun RalbeLiaViewModel.searchAirport(query: String) {
    viewModelScope.launch {
        val result = dataManager.searchAirports(query)
        when (result.status) {
            // Both flags come from the same list size, so exactly one is true. For example, zero
            // airports gives empty true and has-airports false.
            Status.SUCCESS -> {
                _airports.j(result.data!!)
                setShouldShowSearchItem(true)
                setShouldShowLoading(false)
                _isEmptyResult.value = result.data.isEmpty()
                _hasAirports.value = result.data.isNotEmpty()
                _isNearby.value = true
                _searchResultTitle.value = getString(R.string.airport_search_nearby)
            }
            // The error goes to the navigator if one is set. The screen then shows the same empty
            // state as a search that returned nothing.
            Status.ERROR -> {
                navigator?.handleError(result.exception)
                setShouldShowSearchItem(true)
                setShouldShowLoading(false)
                _isEmptyResult.value = true
                _hasAirports.value = false
                _isNearby.value = true
                _searchResultTitle.value = getString(R.string.airport_search_nearby)
            }
            // Only the search item and the loading indicator change here; the result flags and
            // title keep their previous values.
            Status.LOADING -> {
                setShouldShowSearchItem(false)
                setShouldShowLoading(true)
            }
        }
    }
}
