package prefs

/** The reminder settings name the DataStore keys under this package. */
typealias PreferenceKeys = app.calendar.prefs.PreferenceKeys
