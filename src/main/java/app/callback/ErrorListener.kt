/*
 * A callback pair for reporting failures, split into Throwable and Exception variants.
 */
package app.callback

interface ErrorListener {
    fun onError(throwable: Throwable)

    fun onException(exception: Exception)
}
