/*
 * Navigation options that launch single-top and, when a route is given, pop up to and including
 * it; a null route skips popping.
 */
package app.binding

import androidx.navigation.NavOptionsBuilder

class RouteNavigation(private val route: String?) : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        options.launchSingleTop = true
        route?.let {
            options.popUpTo(route = it, popUpToBuilder = InclusivePopUpTo)
        }
    }
}
