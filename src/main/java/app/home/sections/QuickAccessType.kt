/*
 * Lists the seven destinations a quick access tile can open.
 */
package app.home.sections

enum class QuickAccessType {
    NOTES,
    BIRTHDAYS,
    PLANNER,
    FESTIVALS,
    CALENDARS,
    SCHEDULES,
    DISCOVER
}
