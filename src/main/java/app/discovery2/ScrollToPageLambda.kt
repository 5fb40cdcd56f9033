/*
 * Ignores its Long argument and asks the view model's view, if attached, to scroll to the fixed
 * position.
 */
package app.discovery2

import com.velrobex.yunocalendar.revamp.ui.discoverylist.DiscoveryListViewModel

class ScrollToPageLambda(val viewModel: DiscoveryListViewModel, val position: Int) :(Long)->Unit {
    override fun invoke(p1: Long) {
        viewModel.view?.scrollToPage(position)
    }
}
