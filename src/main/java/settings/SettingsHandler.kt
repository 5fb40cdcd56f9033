package settings

/** The main screen names the settings handler under this package. */
typealias SettingsHandler = appstate.SettingsHandler
