package autosize

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import calendar.cell.FontSizeRange

/**
 * Text that starts at the range's largest size and shrinks by its step while the text overflows,
 * down to the smallest size. It is drawn only once it fits (or reached the smallest size).
 */
@Composable
fun AutoResizeText(
    text: String,
    fontSizeRange: FontSizeRange,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
) {
    var fontSizeValue by remember(text) { mutableStateOf(fontSizeRange.max.value) }
    var readyToDraw by remember(text) { mutableStateOf(false) }
    Text(
        text = text,
        color = color,
        maxLines = maxLines,
        overflow = TextOverflow.Ellipsis,
        style = LocalTextStyle.current.copy(fontSize = fontSizeValue.sp),
        modifier = modifier.drawWithContent { if (readyToDraw) drawContent() },
        onTextLayout = { result ->
            val next = fontSizeValue - fontSizeRange.step.value
            if (result.didOverflowHeight || result.didOverflowWidth) {
                if (next >= fontSizeRange.min.value) fontSizeValue = next else readyToDraw = true
            } else {
                readyToDraw = true
            }
        },
    )
}

