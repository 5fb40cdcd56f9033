package databinding

// The almanac screens' names for the bindings of their layouts, joined to the classes this app's
// binding mapper builds (moved out of Bindings.kt, whose other names wait on other screens).

typealias ActivityAlmanacBinding = app.databinding.ActivityAlmanacBinding
typealias LunarDisplayBinding = app.databinding.FragmentYunoLunarDisplayBinding
