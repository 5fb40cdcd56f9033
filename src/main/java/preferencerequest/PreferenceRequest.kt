package preferencerequest

/** The reminder settings name the preference request under this package. */
typealias PreferenceRequest<T> = app.request.PreferenceRequest<T>
