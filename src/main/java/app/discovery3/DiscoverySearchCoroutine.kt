/*
 * Searches the repository for a query and posts the result list to the view model's live data. It
 * adds an id -1 copy before each new category, so blank or null queries post an empty list.
 */
package app.discovery3

import com.velrobex.yunocalendar.revamp.data.remote.model.DiscoverySimplified
import com.velrobex.yunocalendar.revamp.ui.discoverysearch.DiscoverySearchViewModel

class DiscoverySearchCoroutine(
    private val model: DiscoverySearchViewModel,
    private val query: String?
) {

    suspend operator fun invoke() {
        val liveData = model.discoverySimplifiedList
        if (query != null && !query.isNullOrBlank()) {
            var results = model.repository.searchDiscoveries(query)
            if (results.isNotEmpty()) {
                val parsed: List<DiscoverySimplified> = mutableListOf<DiscoverySimplified>().also { list ->
                    var previousCategory = -1
                    results.forEach {
                        // Entries that already have id -1 are dropped, so only the inserted
                        // markers carry that id.
                        if (it.id != -1) {
                            // Only the previous category is compared. For categories 2, 2, 5, 2,
                            // the output is marker, a, b, marker, c, marker, d, so a category that
                            // returns later gets another marker.
                            if (it.category.id != previousCategory) {
                                previousCategory = it.category.id
                                // A copy with id -1 marks the start of a new category
                                list.add(it.copy(id = -1))
                            }
                            list.add(it.copy())
                        }
                    }
                }
                results = parsed
            }
            // postValue lets this run off the main thread, and an empty search result is posted as
            // it is.
            liveData.postValue(results)
        } else {
            liveData.postValue(ArrayList<DiscoverySimplified>())
        }
    }

}
