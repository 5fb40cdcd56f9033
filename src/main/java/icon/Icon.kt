package icon

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.banner.IconifyIcon

/** An iconify glyph named [name] (such as "mdi-map") in [tint]. */
@Composable
fun Icon(modifier: Modifier = Modifier, name: String, tint: Color) = IconifyIcon(modifier, name, tint)
