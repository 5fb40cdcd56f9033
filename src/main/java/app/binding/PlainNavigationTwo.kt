/*
 * Navigation options enabling single-top launch so a repeated destination is not duplicated.
 */
package app.binding

import androidx.navigation.NavOptionsBuilder

object PlainNavigationTwo : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        options.launchSingleTop = true
    }
}
