/*
 * Navigation options that only turn on single-top launching.
 */
package app.binding

import androidx.navigation.NavOptionsBuilder

object SingleTopNavigation : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        options.launchSingleTop = true
    }
}
