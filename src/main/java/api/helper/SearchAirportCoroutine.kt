package api.helper

// Captured state of the text-based airport search block.
class SearchAirportCoroutine(
    val apiHelper: ApiHelperImpl,
    val query: String
)

/**
 * Delegates to the text search and always passes true as the second argument.
 */
suspend operator fun SearchAirportCoroutine.invoke() =
    apiHelper.searchAirportsByText(query, true)
