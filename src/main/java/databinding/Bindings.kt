package databinding

// The screens' names for the bindings of their layouts (the names a layout's binding class takes
// from the layout file), joined to the classes this app's binding mapper builds.

typealias ActivityAccountBinding = app.databinding.AccountBinding
typealias ActivityAirportSearchBinding = AirportSearchBinding
typealias ActivityCalendarEventsBinding = app.databinding.CalendarEventsBaseBinding
typealias ActivityFlightSearchBinding = app.databinding.FlightSearchBindingBase
typealias ActivityPhotoViewPagerBinding = app.databinding.BaseBinding
typealias ActivitySolarTermsBinding = app.databinding.ActivitySolarTermsBinding
typealias ReferralFormBinding = app.databinding.ActivityObdaTorBinding
typealias RegionAdditionalInfoRegionPickerBinding = app.databinding.ActivityRegionRegionPickerBinding
typealias RegionAdditionalInfoZonePickerBinding = app.databinding.ActivityRegionZonePickerBinding
