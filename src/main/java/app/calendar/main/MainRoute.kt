/*
 * Defines the four tabs of the main screen as singleton objects, and each one carries the route
 * string that MainNavHost registers and navigates by. Tab icons and titles come from exhaustive
 * when expressions over the sealed subclasses, so adding a route requires both mappings to be
 * extended.
 */
package app.calendar.main

import com.velrobex.francecalendar.R

sealed class MainRoute(val route: String) {
    object HomeRoute: MainRoute("home")
    object YearsRoute: MainRoute("years")
    object SchedulesRoute: MainRoute("schedules")
    object DiscoverRoute: MainRoute("discover")

    /** The destination a tab of this route opens: the route itself. */
    val destination: MainRoute get() = this

    val iconRes: Int
        get() = when (this) {
            HomeRoute -> R.drawable.ic_tab_home
            YearsRoute -> R.drawable.ic_tab_calendars
            SchedulesRoute -> R.drawable.ic_tab_more_info
            DiscoverRoute -> R.drawable.ic_tab_discover
        }

    val titleRes: Int
        get() = when (this) {
            HomeRoute -> R.string.tab_home
            YearsRoute -> R.string.tab_calendars
            SchedulesRoute -> R.string.tab_more_info
            DiscoverRoute -> R.string.discover_screen_title
        }

    companion object {
        val HOME: MainRoute get() = HomeRoute
        val YEARS: MainRoute get() = YearsRoute
        val SCHEDULES: MainRoute get() = SchedulesRoute

        /**
         * Returns the tabs in a fixed order: home, years, schedules, discover. A new route must be
         * added here by hand, and the companion shortcuts above cover only the first three.
         */
        fun values(): Array<MainRoute> = arrayOf(HomeRoute, YearsRoute, SchedulesRoute, DiscoverRoute)
    }
}
