package databinding

// The region pickers' names for the bindings of their layouts (the names a layout's binding class
// takes from the layout file), joined to the classes this app's binding mapper builds (split out of
// Bindings.kt).

typealias RegionAdditionalInfoRegionPickerBinding = app.databinding.ActivityRegionRegionPickerBinding
typealias RegionAdditionalInfoZonePickerBinding = app.databinding.ActivityRegionZonePickerBinding
