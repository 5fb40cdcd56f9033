package drawer

import com.velrobex.francecalendar.R

/**
 * The entries of the main screen's drawer. Main2ViewModel dispatches them by position, so the
 * order is fixed.
 */
enum class DrawerMenuItem(val titleRes: Int, val iconRes: Int) {
    LOGIN(R.string.drawer_sign_in, R.drawable.ic_drawer_account),
    NOTES(R.string.notes, R.drawable.ic_drawer_notes),
    DISCOVER(R.string.discover_screen_title, R.drawable.ic_drawer_discover),
    BIRTHDAYS(R.string.birthdays, R.drawable.ic_drawer_birthdays),
    TUTORIAL(R.string.drawer_tutorial, R.drawable.ic_drawer_help),
    REGION(R.string.select_region, R.drawable.ic_drawer_region),
    SETTINGS(R.string.action_settings, R.drawable.ic_drawer_settings),
    FIRST_DAY_OF_WEEK(R.string.drawer_first_day_of_week, R.drawable.ic_drawer_calendars),
    WEEK_LABELS(R.string.drawer_week_labels, R.drawable.ic_drawer_calendars),
    PROFILE(R.string.account_screen_title, R.drawable.ic_drawer_account),
    PREMIUM(R.string.remove_ads, R.drawable.ic_drawer_premium),
    SCHEDULES(R.string.tab_more_info, R.drawable.ic_drawer_help),
    FEEDBACK(R.string.feedback, R.drawable.ic_drawer_help),
    ABOUT(R.string.drawer_about, R.drawable.ic_drawer_help);

    companion object {
        /** What the drawer lists: sign-in for a guest, the profile for a signed-in user; not the positions that do nothing. */
        fun forUser(signedIn: Boolean): List<DrawerMenuItem> =
            values().filter { it != FEEDBACK && it != SCHEDULES && it != (if (signedIn) LOGIN else PROFILE) }
    }
}
