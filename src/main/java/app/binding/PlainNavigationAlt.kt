/*
 * Navigation options that reuse the destination already on top rather than stacking another.
 */
package app.binding

import androidx.navigation.NavOptionsBuilder

object PlainNavigationAlt : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        options.launchSingleTop = true
    }
}
