/*
 * Loads discoveries without forcing a fetch, builds the category list for the discovery list
 * screen and hands it to the view, and sends failures to handleError. LoadDiscoveryItemsCoroutine
 * wraps this load as a coroutine block.
 */
package app.discovery2

import com.google.android.gms.internal.ads.j90
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.revamp.data.remote.model.Category
import com.velrobex.yunocalendar.revamp.ui.discoverylist.DiscoveryListViewModel
import kotlinx.coroutines.CoroutineScope

suspend fun DiscoveryListViewModel.loadDiscoveryListItemFragments() {

    val catMonth =
        dataManager.fetchDiscoveries(isForceFetching = false)
    // Status 1 is the success case. Any other status reports the result's exception, or an
    // IllegalStateException naming the status when the result has none.
    if (catMonth.status == 1) {
        val languageCode = dataManager.getLanguageCode()
        val lat = getString(R.string.all_common)
        val items = ArrayList<Pair<Category, String>>()
        // The first entry is the common category for all items
        items.add(
            Pair(
                Category(0, ArrayList(), ArrayList(), "", "00C249"),
                lat
            )
        )
        // Fetched categories follow the common entry in fetch order, each paired with the name
        // j90.i gives for it and the language code. The !! throws if data is null even with status
        // 1.
        catMonth.data!!.second.forEach {
            items.add(Pair(it, j90.i(it, languageCode)))
        }
        // If no view is attached, the list is dropped.
        view?.showCategories(items)
    } else handleError(catMonth.exception ?: IllegalStateException("status ${catMonth.status}"))
}

/** The load above as the block that DiscoveryListViewModel launches. */
@Suppress("FunctionName")
fun LoadDiscoveryItemsCoroutine(viewModel: DiscoveryListViewModel): suspend CoroutineScope.() -> Unit =
    { viewModel.loadDiscoveryListItemFragments() }
