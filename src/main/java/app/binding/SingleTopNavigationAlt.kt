/*
 * Navigation options that reuse the top destination instead of adding a duplicate.
 */
package app.binding

import androidx.navigation.NavOptionsBuilder

object SingleTopNavigationAlt : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        options.launchSingleTop = true
    }
}
