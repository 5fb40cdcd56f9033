package app.calendar.main

/**
 * Each route string must be unique, because MainNavHost registers one destination per string.
 */
sealed class MainRoute(val route: String) {
    object HomeRoute: MainRoute("home")
    object YearsRoute: MainRoute("years")
    object SchedulesRoute: MainRoute("schedules")
    object DiscoverRoute: MainRoute("discover")
}
