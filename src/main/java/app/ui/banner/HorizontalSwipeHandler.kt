/*
 * Turns a horizontal drag into a running x offset and, when the drag ends, reports a swipe
 * direction if the offset passed the threshold. The offset and threshold are MutableState objects
 * passed in by the caller. Each drag step adds to the offset, and both drag end and cancel reset
 * it to zero.
 */
package app.ui.banner

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.math.abs

internal class HorizontalSwipeHandler(
    private val onSwipe: (SwipeDirection) -> Unit,
    offsetX: MutableState<Float>,
    swipeThreshold: MutableState<Int>,
) {
    private val swipeThreshold: MutableState<Int> = swipeThreshold
    private val offsetX: MutableState<Float> = offsetX

    suspend fun handle(scope: PointerInputScope) {
        fun onDragEnd() {
            val direction = when {
                // With a threshold of 90, an offset of -120 gives LEFT, while 60 gives null, so
                // onSwipe is not called.
                offsetX.value < 0 && abs(offsetX.value) > swipeThreshold.value -> SwipeDirection.LEFT
                offsetX.value > 0 && abs(offsetX.value) > swipeThreshold.value -> SwipeDirection.RIGHT
                else -> null
            }
            direction?.run(onSwipe)
            offsetX.value = 0f
        }
        fun onHorizontalDrag(change: PointerInputChange, dragAmount: Float) {
            offsetX.value = offsetX.value + dragAmount
        }

        scope.detectHorizontalDragGestures(
            onDragEnd = ::onDragEnd,
            onDragCancel = { offsetX.value = 0f },
            onHorizontalDrag = ::onHorizontalDrag,
        )
    }
}
