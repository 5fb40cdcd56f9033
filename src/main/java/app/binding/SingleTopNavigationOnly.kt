/*
 * Navigation options setting single-top launch and nothing else.
 */
package app.binding

import androidx.navigation.NavOptionsBuilder

object SingleTopNavigationOnly : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        options.launchSingleTop = true
    }
}
