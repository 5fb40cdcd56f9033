/*
 * Navigation options that avoid stacking a second copy of the top destination.
 */
package app.binding

import androidx.navigation.NavOptionsBuilder

object SingleTopNavigationTwo : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        options.launchSingleTop = true
    }
}
