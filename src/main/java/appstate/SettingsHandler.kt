package appstate

/**
 * What the app shell hands the settings screen: the latest settings change it made (such as a new
 * language or theme), null when none. The screen refreshes its labels whenever it changes.
 */
interface SettingsHandler {
    val settingsState: String?
}
