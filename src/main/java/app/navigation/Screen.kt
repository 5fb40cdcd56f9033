/*
 * Lists the app's screens as singleton objects, each with a route string and a title. Titles are
 * DialogText resource references, not resolved text. Routes under settings/ and france/ share the
 * prefix of their parent screen's route. France and CalendarInfo both use the app name as their
 * title.
 */
package app.navigation

import app.dialog.DialogText
import com.velrobex.francecalendar.R

/**
 * Sealed class representing the app's screens.
 * This class defines the screens using a route and title.
 */
sealed class Screen(val route: String) {
    /**
     * Each screen is an object, so there is exactly one instance per route and screens can be
     * compared by identity.
     */
    object Birthdays : Screen("birthdays") {
        override val title: DialogText = DialogText.ResourceString(R.string.birthdays)
    }

    object Festivals : Screen("festivals") {
        override val title: DialogText = DialogText.ResourceString(R.string.screen_title_festivals_n_holidays)
    }

    object France : Screen("france") {
        override val title: DialogText = DialogText.ResourceString(R.string.app_name)
    }

    object Notes : Screen("notes") {
        override val title: DialogText = DialogText.ResourceString(R.string.notes)
    }

    object Account : Screen("account") {
        override val title: DialogText = DialogText.ResourceString(R.string.account_screen_title)
    }

    object Referral : Screen("referral") {
        override val title: DialogText = DialogText.ResourceString(R.string.referral_screen_title)
    }

    object Settings : Screen("settings") {
        override val title: DialogText = DialogText.ResourceString(R.string.action_settings)
    }

    /**
     * The slash nests this route under the settings route. ReminderSettings and HomeSettings
     * follow the same pattern.
     */
    object CalendarSettings : Screen("settings/calendar") {
        override val title: DialogText = DialogText.ResourceString(R.string.calendar_settings)
    }

    object HomeSettings : Screen("settings/home") {
        override val title: DialogText = DialogText.ResourceString(R.string.home_screen_settings)
    }

    object ReminderSettings : Screen("settings/reminder") {
        override val title: DialogText = DialogText.ResourceString(R.string.reminder_settings)
    }

    object CalendarInfo : Screen("france/calendar") {
        override val title: DialogText = DialogText.ResourceString(R.string.app_name)
    }

    /**
     * Abstract, so every object must supply its own title. Because the class is sealed, a when
     * over Screen can be exhaustive without an else branch.
     */
    abstract val title: DialogText

    companion object
}
