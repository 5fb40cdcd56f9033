/*
 * Navigation options that only reuse an existing top-of-stack instance instead of pushing a copy.
 */
package app.binding

import androidx.navigation.NavOptionsBuilder

object PlainNavigation : (NavOptionsBuilder) -> Unit {

    override fun invoke(options: NavOptionsBuilder) {
        options.launchSingleTop = true
    }
}
