package app.settings.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * List item layout dimensions and a slot-based list item composable.
 */
object ListItemLayout2 {

    /** Minimum height without a leading slot */
    val MinHeightSingleLine: Dp = 64.dp

    /** Minimum height with a leading slot */
    val MinHeightTwoLine: Dp = 72.dp

    /** Minimum width of the leading slot, not counting its start padding */
    val LeadingSlotWidth: Dp = 40.dp

    /** Start padding of the leading slot */
    val HorizontalPadding: Dp = 16.dp

    /** Top and bottom padding of the leading slot */
    val VerticalPadding: Dp = 16.dp

    /** Padding between leading slot and content */
    val ContentStartPadding: Dp = 16.dp

    /** Padding between content and trailing slot */
    val ContentEndPadding: Dp = 16.dp

    /** First line offset when an overline is shown */
    val LeadingIconSize: Dp = 24.dp

    /** Second line offset when an overline is shown */
    val TrailingIconSize: Dp = 20.dp

    /** First line and trailing slot offset without a leading slot */
    val IconSizeSmall: Dp = 28.dp

    /** First line and trailing slot offset with a leading slot */
    val IconSizeLarge: Dp = 32.dp

    /** Second line offset without overline and without a leading slot */
    val SummaryStartPadding: Dp = 20.dp

    /** Second line offset without overline and with a leading slot */
    val SummaryEndPadding: Dp = 20.dp

    /** Trailing slot end padding */
    val IconEndPadding: Dp = 16.dp

    /**
     * Slot-based list item component.
     *
     * @param modifier Modifier
     * @param leading Leading slot
     * @param text Main text, required
     * @param supporting Second line, required when there is no overline
     * @param overline Label at top
     * @param trailing End slot (Switch/Icon/Button, etc.)
     */
    @Composable
    fun ListItem(
        modifier: Modifier = Modifier,
        leading: (@Composable () -> Unit)? = null,
        text: @Composable () -> Unit,
        supporting: (@Composable () -> Unit)? = null,
        overline: (@Composable () -> Unit)? = null,
        trailing: (@Composable () -> Unit)? = null
    ) {
        // Automatically select minimum height from leading presence
        val minHeight = if (leading != null) MinHeightTwoLine else MinHeightSingleLine

        // Top alignment measures each slot's offset from the row's top edge, not its center. Rows
        // are at least 72dp tall with a leading slot and 64dp without.
        Row(
            modifier = modifier
                .heightIn(min = minHeight),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // weight is a RowScope modifier, so this must be built inside the Row. The content
            // takes the width left after the leading and trailing slots, minus 16dp on each side.
            val contentModifier = Modifier
                .weight(1f)
                .padding(
                    start = ContentStartPadding,
                    end = ContentEndPadding
                )

            // Leading slot
            if (leading != null) {
                // The minimum width is 16 + 40 = 56dp, and the start padding is inside it, so the
                // leading content gets at least 40dp. The minimum height equals the row's, 72dp
                // here, with 16dp top and bottom padding.
                Box(
                    modifier = Modifier
                        .sizeIn(minWidth = HorizontalPadding + LeadingSlotWidth, minHeight = minHeight)
                        .padding(start = HorizontalPadding, top = VerticalPadding, bottom = VerticalPadding)
                ) {
                    leading()
                }
            }

            // Content area: overline and text, or text and supporting
            if (overline != null) {
                // With an overline, supporting is never shown, even when given. The offsets are
                // 24dp and 20dp whether or not a leading slot exists.
                OffsetColumn(listOf(LeadingIconSize, TrailingIconSize), contentModifier) {
                    overline()
                    text()
                }
            } else {
                // The offsets are 32dp then 20dp with a leading slot, and 28dp then 20dp without.
                OffsetColumn(
                    listOf(
                        if (leading != null) IconSizeLarge else IconSizeSmall,
                        if (leading != null) SummaryEndPadding else SummaryStartPadding
                    ),
                    contentModifier
                ) {
                    text()
                    // This throws if both overline and supporting are null.
                    supporting!!()
                }
            }

            // Trailing slot at end
            if (trailing != null) {
                // This uses the same offset as the content's first line, 32dp or 28dp, so the
                // trailing slot lines up with the main text.
                OffsetBox(if (leading != null) IconSizeLarge else IconSizeSmall) {
                    Box(
                        modifier = Modifier
                            .heightIn(min = minHeight)
                            .padding(end = IconEndPadding),
                        contentAlignment = Alignment.CenterStart
                    ) {
                        trailing()
                    }
                }
            }
        }
    }
}
