/*
 * Lays out a settings list row with an optional icon box, a weighted column of text lines placed
 * at baseline offsets, and an optional trailing slot aligned to a baseline. Every size comes from
 * the Float constants at the bottom and is converted to dp where it is used. Most of those
 * constants alias basePadding, so changing it moves several paddings at once.
 */
package app.settings.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ListItemLayout {
    @Composable
    fun layoutItem(
        modifier: Modifier = Modifier,
        icon: @Composable (() -> Unit)? = null,
        text: @Composable () -> Unit,
        secondaryText: @Composable () -> Unit,
        leadingContent: @Composable (() -> Unit)? = null,
        trailingContent: @Composable (() -> Unit)? = null,
    ) {
        Row(
            modifier = modifier.widthIn(min = itemWidth.dp),
            verticalAlignment = Alignment.Top,
        ) {
            if (icon != null) {
                // The minimum is set before the padding, so the 56dp square (16 + 40) includes the
                // 16dp start padding.
                val minSize = basePadding.dp + itemHeight.dp
                Box(
                    modifier = Modifier
                        .sizeIn(minWidth = minSize, minHeight = minSize)
                        .padding(start = basePadding.dp, top = contentPadding.dp, bottom = contentPadding.dp),
                ) {
                    icon()
                }
            }

            // Lines are placed at the given baseline offsets
            BaselineOffsetColumn(
                listOf(iconSize.dp, verticalPadding.dp, topPadding.dp),
                Modifier
                    .weight(1f)
                    .padding(start = iconGap.dp, end = spacing.dp),
            ) {
                // When leading content is given, it comes before the title in the column's child
                // order.
                leadingContent?.invoke()

                text()

                secondaryText()
            }

            if (trailingContent != null) {
                // The offset is iconSize minus textGap, so 28 - 16 gives 12dp, combined with a
                // 16dp top padding.
                OffsetToBaselineBox(
                    iconSize.dp - textGap.dp,
                    Modifier.padding(top = textGap.dp, end = bottomPadding.dp),
                    trailingContent,
                )
            }
        }
    }

    const val itemWidth: Float = 88f
    const val itemHeight: Float = 40f
    const val basePadding: Float = 16f
    /**
     * This and the chained constants below resolve to 16, so contentPadding, iconGap, spacing,
     * textGap and bottomPadding all equal basePadding.
     */
    const val contentPadding: Float = basePadding
    const val iconGap: Float = contentPadding
    const val spacing: Float = iconGap
    const val iconSize: Float = 28f
    const val verticalPadding: Float = 20f
    const val topPadding: Float = verticalPadding
    const val textGap: Float = spacing
    const val bottomPadding: Float = textGap
}
