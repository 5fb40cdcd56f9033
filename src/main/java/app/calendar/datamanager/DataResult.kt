package app.calendar.datamanager

/**
 * The outcome of loading data: a [status] (one of [Status]), the [data] when it succeeded and the
 * [exception] when it failed.
 */
data class DataResult<out T>(
    val status: Int,
    val data: T?,
    val exception: Throwable?,
) {

    object Status {
        const val SUCCESS = 1
        const val ERROR = 2
        const val LOADING = 3
    }

    companion object {
        @JvmStatic
        fun <T> success(data: T): DataResult<T> = DataResult(Status.SUCCESS, data, null)

        @JvmStatic
        fun error(exception: Throwable?): DataResult<Nothing> = DataResult(Status.ERROR, null, exception)

        @JvmStatic
        fun loading(): DataResult<Nothing> = DataResult(Status.LOADING, null, null)
    }
}
