/*
 * A text button showing an icon and then a label. It is laid out in the direction the caller
 * passes, not the one inherited from the surrounding layout.
 */
package uikit

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

/** A month navigation button: [icon] then [text], mirrored when [layoutDirection] is Rtl. */
@Composable
fun NavigationButton(
    layoutDirection: LayoutDirection = LayoutDirection.Ltr,
    icon: ImageVector,
    text: String,
    contentDescription: String,
    onClick: () -> Unit,
) {
    // The content reads this LocalLayoutDirection, so with Rtl the Row places the icon on the
    // right and the text to its left. The default Ltr also overrides an inherited Rtl, so the icon
    // stays on the left.
    CompositionLocalProvider(LocalLayoutDirection provides layoutDirection) {
        TextButton(onClick = onClick) {
            // Centring vertically lines the icon up with the label's text.
            Row(verticalAlignment = Alignment.CenterVertically) {
                // contentDescription labels only the icon for accessibility; the Text beside it is
                // read on its own.
                Icon(imageVector = icon, contentDescription = contentDescription)
                Text(text = text)
            }
        }
    }
}
