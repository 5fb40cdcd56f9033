package app.ui.banner

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.core.graphics.drawable.toBitmap
import com.joanzapata.iconify.IconDrawable
import com.joanzapata.iconify.Iconify

/** Size in dp at which an iconify glyph is drawn before it is scaled to the modifier's size. */
private const val ICON_SIZE_DP = 48

/**
 * An iconify font glyph (such as "mdi-cake-variant") drawn in [color]; a key the registered fonts
 * lack draws a placeholder, a solid square in [color], so that its button still shows.
 */
@Composable
fun IconifyIcon(modifier: Modifier, iconifyCode: String, color: Color) {
    val context = LocalContext.current
    val painter = remember(iconifyCode, color) {
        Iconify.findIconForKey(iconifyCode)?.let {
            BitmapPainter(IconDrawable(context, it).color(color.toArgb()).sizeDp(ICON_SIZE_DP).toBitmap().asImageBitmap())
        } ?: ColorPainter(color)
    }
    Image(painter = painter, contentDescription = iconifyCode, modifier = modifier)
}
