/*
 * Builds route strings for the calendar info, notes and settings screens and sends them to a
 * NavHostController that callers must assign to navController first. While navController is null,
 * every call does nothing but log a failure. The calendar and notes calls first read the current
 * back-stack entry, and if it is the same kind of screen they pop it inclusively, so a repeated
 * navigation replaces that screen instead of stacking a second copy. Every navigation is
 * single-top.
 */
package app.binding

import androidx.navigation.NavHostController
import app.util2.Logger2 as Logger
import app.navigation.Screen
import java.util.Calendar

/** The general settings screen is the Settings route. */
private val Screen.Companion.GeneralSettings: Screen get() = Screen.Settings

class ScreenNavigator {

    /**
     * Read afresh on each call, so it must be assigned before navigating; reassigning it sends
     * later navigations to the new controller.
     */
    var navController: NavHostController? = null

    /**
     * A day of null or -1 opens the month route CalendarInfo/year/month; any other day is appended
     * as a third path segment.
     */
    fun navigateToInteractiveScreen(year: Int, month: Int, day: Int?) {
        // An already open calendar screen is popped so it is not stacked twice
        val excludePreviousCalendarScreen = navController?.currentBackStackEntry?.let {
            // destination.route is the registered route pattern, so the match holds whatever
            // arguments the open calendar screen was given.
            val currentRoute = it.destination.route
            if (currentRoute?.contains(Screen.CalendarInfo.route) == true) {
                it.destination.route
            } else {
                null
            }
        }

        (day == null || day == -1).run {
            // this is the Boolean day-missing flag, made the receiver by run.
            if (this) {
                navController?.navigate(
                    route = Screen.CalendarInfo.route + "/" + year + "/" + month,
                    builder = {
                        launchSingleTop = true
                        excludePreviousCalendarScreen?.let {
                            // The inclusive pop removes the open calendar screen before the new
                            // one is pushed, so only one stays on the stack.
                            popUpTo(route = it, popUpToBuilder = InclusivePopUpToTwo)
                        }
                    }
                ).also {
                    // navigate returns Unit, so the safe call yields null only when navController
                    // is null.
                    if (it == null) {
                        Logger.log("Fail to navigate to Interactive Screen year: $year  month: $month  because navController is NULL")
                    }
                }
            } else {
                navController?.navigate(
                    route = Screen.CalendarInfo.route + "/" + year + "/" + month + "/" + day,
                    builder = {
                        launchSingleTop = true
                        excludePreviousCalendarScreen?.let {
                            popUpTo(route = it, popUpToBuilder = InclusivePopUpToRoot)
                        }
                    }
                ).also {
                    if (it == null) {
                        Logger.log("Fail to navigate to Interactive Screen year: $year  month: $month  day: $day  because navController is NULL")
                    }
                }
            }
        }
    }

    /**
     * Calendar.MONTH is zero-based, so January, stored as 0, is sent as month 1; DAY_OF_MONTH is
     * never null or -1, so the day route is always chosen.
     */
    fun navigateToInteractiveScreenForDate(date: Calendar) {
        navigateToInteractiveScreen(
            year = date.get(Calendar.YEAR),
            month = date.get(Calendar.MONTH) + 1,
            day = date.get(Calendar.DAY_OF_MONTH)
        )
    }

    fun navigateToNotesScreen(yearWithEntries: Int?) {
        // An already open notes screen is popped so it is not stacked twice
        val excludePreviousNotesScreen = navController?.currentBackStackEntry?.let {
            val currentRoute = it.destination.route
            // The same contains check as the calendar case, made against the Notes route pattern.
            if (currentRoute?.contains(Screen.Notes.route) == true) {
                it.destination.route
            } else {
                null
            }
        }

        (yearWithEntries == null || yearWithEntries == -1).run {
            // With no usable year, the current year in the default time zone is used instead.
            if (this) {
                val year = Calendar.getInstance().get(Calendar.YEAR)
                navController?.navigate(
                    route = Screen.Notes.route + "/" + year,
                    builder = {
                        launchSingleTop = true
                        excludePreviousNotesScreen?.let {
                            // Pops the open notes screen inclusively so that switching years
                            // replaces it rather than stacking another.
                            popUpTo(route = it, popUpToBuilder = InclusivePopUpToFour)
                        }
                    }
                ).also {
                    if (it == null) {
                        Logger.log("Fail to navigate to Notes Screen year: $year because navController is NULL")
                    }
                }
            } else {
                navController?.navigate(
                    route = Screen.Notes.route + "/" + yearWithEntries,
                    builder = {
                        launchSingleTop = true
                        excludePreviousNotesScreen?.let {
                            popUpTo(route = it, popUpToBuilder = InclusivePopUpToThree)
                        }
                    }
                ).also {
                    if (it == null) {
                        Logger.log("Fail to navigate to Notes Screen year: $yearWithEntries because navController is NULL")
                    }
                }
            }
        }
    }

    /**
     * Appends the event as the message query argument of the settings route; nothing is popped, so
     * the previous screen stays beneath it.
     */
    fun navigateToSettingsScreen(event: String?) {
        navController?.navigate(
            route = Screen.GeneralSettings.route + "?message=" + event,
            builder = {
                launchSingleTop = true
            }
        ).also {
            // Logs the failure only when navController was null and no navigation was attempted.
            if (it == null) {
                Logger.log("Fail to navigate to Settings Screen because navController is NULL")
            }
        }
    }
}
