/*
 * Replaces the search view model's selected discoveries with the given list, and does nothing when
 * searchViewModel is null.
 */
package app.discovery3

import com.velrobex.yunocalendar.revamp.data.remote.model.DiscoverySimplified
import com.velrobex.yunocalendar.revamp.ui.discoverysearch.DiscoverySearchActivity

class DiscoveryResultsCallback(
    private val activity: DiscoverySearchActivity
) : Function1<List<DiscoverySimplified>, Unit> {

    override fun invoke(list: List<DiscoverySimplified>) {
        activity.searchViewModel?.apply {
            selectedDiscovery.clear()
            selectedDiscovery.addAll(list)
        }
    }

}
