package zoom

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import app.interactive.flow.ZoomLevel
import scaling.ZoomScale

/**
 * Draws the content at [scale] from its top-left corner while [zoomLevel] is on; a tap on the
 * zoomed content calls [onTap]. Unzoomed, the content is left as it is.
 */
fun Modifier.zoomable(zoomLevel: ZoomLevel, scale: ZoomScale, onTap: () -> Unit): Modifier =
    if (zoomLevel == ZoomLevel.DISABLED) this
    else this
        .pointerInput(zoomLevel) { detectTapGestures { onTap() } }
        .graphicsLayer(scaleX = scale.value, scaleY = scale.value, transformOrigin = TransformOrigin(0f, 0f))
