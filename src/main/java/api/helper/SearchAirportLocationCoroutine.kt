package api.helper

import android.location.Location

// Captured state of the location-based airport search block.
class SearchAirportLocationCoroutine(
    val apiHelper: ApiHelperImpl,
    val location: Location
)

/**
 * Like the text search, but keyed by the given Location.
 */
suspend operator fun SearchAirportLocationCoroutine.invoke() =
    apiHelper.searchAirport(location, true)
