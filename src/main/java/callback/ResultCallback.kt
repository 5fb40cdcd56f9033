package callback

/** Result of a request that reports success with a text result and, optionally, extra data. */
interface ResultCallback {
    fun onResultWithData(result: String?, data: String?, success: Boolean)

    fun onError(error: Throwable?)

    fun onResult(result: String?, success: Boolean)
}
