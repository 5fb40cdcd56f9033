package app.preferences.keys

/** The calendar settings name a stored preference's key and default this way. */
typealias KeyWithDefault<T> = app.request.PreferenceRequest<T>
