package databinding

// The solar-terms and calendar-events screens' names for the bindings of their layouts (the names
// a layout's binding class takes from the layout file), joined to the classes this app's binding
// mapper builds. The other screens' names sit in a file of their own beside this one.

typealias ActivityCalendarEventsBinding = app.databinding.CalendarEventsBaseBinding
typealias ActivitySolarTermsBinding = app.databinding.ActivitySolarTermsBinding
