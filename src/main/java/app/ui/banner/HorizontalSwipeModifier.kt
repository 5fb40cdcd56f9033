/*
 * Adds a modifier that reports horizontal swipes through a remembered HorizontalSwipeHandler.
 */
package app.ui.banner

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration

fun Modifier.horizontalSwipe(
    onSwipe: (SwipeDirection) -> Unit
): Modifier = composed {
    val offsetX = remember { mutableStateOf(0f) }
    val configuration = LocalConfiguration.current
    // A quarter of the screen width in dp, for example 360 gives 90, fixed at first composition
    // because remember has no key.
    val swipeThreshold = remember { mutableStateOf(configuration.screenWidthDp / 4) }
    // A new onSwipe lambda builds a new handler, which restarts the pointerInput keyed on it.
    remember(offsetX, swipeThreshold, onSwipe) {
        HorizontalSwipeHandler(
            onSwipe = onSwipe,
            offsetX = offsetX,
            swipeThreshold = swipeThreshold,
        )
    }.let { swipeHandler ->
        this.pointerInput(swipeHandler) {
            swipeHandler.handle(this)
        }
    }
}
