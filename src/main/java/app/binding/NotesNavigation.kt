/*
 * Navigation options that reuse a top instance and pop back to the Screen.France route, leaving
 * that entry in place.
 */
package app.binding

import androidx.navigation.NavOptionsBuilder
import app.navigation.Screen

object NotesNavigation : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        options.launchSingleTop = true
        options.popUpTo(route = Screen.France.route, popUpToBuilder = ExclusivePopUpTo)
    }
}
