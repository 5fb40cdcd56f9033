/*
 * Holds the shared spacing constants and lays out a preference row from left to right. The row has
 * an optional leading icon box, a text box that takes the remaining width, and an optional
 * trailing box. The minimum height grows when an icon is present.
 */
package app.settings.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object PreferenceRow {
    val minRowHeight = 48.dp
    val minRowHeightWithIcon = 56.dp
    val iconSize = 40.dp
    val horizontalPadding = 16.dp
    val smallSpacing = 8.dp
    /**
     * The start, end and trailing paddings are chained aliases, so all three equal
     * `horizontalPadding` (16dp). Changing `horizontalPadding` moves all of them.
     */
    val startPadding = horizontalPadding
    val endPadding = startPadding
    val trailingPadding = endPadding

    @Composable
    fun preferenceRow(
        modifier: Modifier = Modifier,
        icon: (@Composable () -> Unit)?,
        text: @Composable () -> Unit,
        trailing: (@Composable () -> Unit)?,
    ) {
        // The row is at least 56dp tall with an icon and 48dp without one.
        Row(modifier.heightIn(min = if (icon == null) minRowHeight else minRowHeightWithIcon)) {
            if (icon != null) {
                // The icon box is 16 + 40 = 56dp wide. Its 16dp start padding leaves 40dp for the
                // icon, with 8dp of padding above and below.
                Box(
                    Modifier.align(Alignment.CenterVertically)
                        .width(horizontalPadding + iconSize)
                        .padding(start = horizontalPadding, top = smallSpacing, bottom = smallSpacing),
                    contentAlignment = Alignment.CenterStart,
                ) {
                    icon()
                }
            }
            // `weight(1f)` gives the text whatever width the icon and trailing boxes leave, minus
            // 16dp on each side.
            Box(
                Modifier.weight(1f).align(Alignment.CenterVertically)
                    .padding(start = startPadding, end = endPadding),
                contentAlignment = Alignment.CenterStart,
            ) {
                text()
            }
            if (trailing != null) {
                // Trailing content is sized by itself and sits 16dp from the end edge.
                Box(Modifier.align(Alignment.CenterVertically).padding(end = trailingPadding)) {
                    trailing()
                }
            }
        }
    }
}
