package app.calendar.datamanager

/** The outcome of a server call, in the same form as other loads. */
typealias ApiResult<T> = DataResult<T>

/** The outcome of reading local data, in the same form as other loads. */
typealias Resource<T> = DataResult<T>
