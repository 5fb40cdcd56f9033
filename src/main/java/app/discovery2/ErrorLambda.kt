/*
 * Adapts a view model into a (Throwable) -> Unit callback that passes every error to handleError.
 */
package app.discovery2

import com.velrobex.yunocalendar.revamp.ui.discoverylist.DiscoveryListViewModel

class ErrorLambda(val viewModel: DiscoveryListViewModel):(Throwable)->Unit {
    override fun invoke(p1: Throwable) {
        viewModel.handleError(p1)
    }

}
