package databinding

// The ObdaTor (referral form) screen's name for the binding of its layout (the name a layout's
// binding class takes from the layout file), joined to the class this app's binding mapper
// builds (split out of Bindings.kt).

typealias ReferralFormBinding = app.databinding.ActivityObdaTorBinding
