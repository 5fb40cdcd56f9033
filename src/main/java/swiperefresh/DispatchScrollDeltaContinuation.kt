/*
 * Shifts the stored float by delta with a read followed by a write on a.
 */
package swiperefresh

internal suspend fun SwipeRefreshState.dispatchScrollDeltaContinuation(delta: Float) {
    val newOffset = (a.e() + delta)
    a.g(newOffset)
}
