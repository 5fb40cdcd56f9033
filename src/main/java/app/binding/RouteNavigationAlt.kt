/*
 * Navigation options that launch single-top and pop the given route inclusively; with a null route
 * nothing is popped.
 */
package app.binding

import androidx.navigation.NavOptionsBuilder

class RouteNavigationAlt(private val route: String?) : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        options.launchSingleTop = true
        route?.let {
            options.popUpTo(route = it, popUpToBuilder = InclusivePopUpToAlt)
        }
    }
}
