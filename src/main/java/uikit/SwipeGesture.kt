package uikit

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import uiutil.SwipeDirection
import kotlin.math.abs

/**
 * Calls [onSwipe] once a horizontal drag ends farther than a quarter of the screen width: Left for
 * a drag to the left, Right for one to the right.
 */
fun Modifier.swipeGesture(onSwipe: (SwipeDirection) -> Unit): Modifier = composed {
    val threshold = with(LocalDensity.current) { (LocalConfiguration.current.screenWidthDp / 4).dp.toPx() }
    pointerInput(onSwipe, threshold) {
        var offsetX = 0f
        detectHorizontalDragGestures(
            onDragStart = { offsetX = 0f },
            onDragEnd = {
                if (abs(offsetX) > threshold) onSwipe(if (offsetX < 0) SwipeDirection.Left else SwipeDirection.Right)
            },
        ) { _, dragAmount -> offsetX += dragAmount }
    }
}
