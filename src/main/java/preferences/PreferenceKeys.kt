package preferences

/** The home screen settings name the DataStore keys under this package. */
typealias PreferenceKeys = app.calendar.prefs.PreferenceKeys
