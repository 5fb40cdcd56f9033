package tabs

/** A tab of the main screen's bottom bar or rail; the tabs are the main routes. */
typealias TabScreen = app.calendar.main.MainRoute
