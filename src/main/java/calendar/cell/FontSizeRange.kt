package calendar.cell

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * The font sizes an auto-sizing text may take: it starts at [max] and shrinks by [step] until the
 * text fits or [min] is reached.
 */
data class FontSizeRange(
    val min: TextUnit,
    val max: TextUnit,
    val step: TextUnit = DEFAULT_STEP
) {
    companion object {
        private val DEFAULT_STEP = 1.sp
    }
}
