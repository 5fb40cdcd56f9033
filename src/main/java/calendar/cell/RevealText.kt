/*
 * Fits text to its space by laying it out again at smaller sizes, and keeps it invisible until a
 * size is settled. Three remembered states drive this: font size, the line height passed in
 * through the style, and a reveal flag. Each layout result either shrinks the size one step, which
 * triggers another layout, or sets the flag, after which the text is drawn and shrinking stops.
 */
package calendar.cell

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

// Shrinks the font size step by step while the text overflows its height and only draws it once a size is settled.
@Composable
fun revealText(
    modifier: Modifier = Modifier,
    text: String,
    fontSizeRange: FontSizeRange = FontSizeRange(10.sp, 22.sp),
    color: Color = Color.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = LocalTextStyle.current.merge(
        TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
    ),
) {

    // If max is not above min, the text starts at min and is revealed after its first layout.
    val fontSize = remember {
        mutableStateOf(
            if (fontSizeRange.max.value <= fontSizeRange.min.value) fontSizeRange.min.value
            else fontSizeRange.max.value
        )
    }
    // Line height applied through the style; follows the font size when none is given.
    val offsetSize = remember {
        // Starts from the starting size; the stepping below updates it with each new size
        // when no line height is given.
        mutableStateOf(if (lineHeight == TextUnit.Unspecified) fontSize.value.sp else lineHeight)
    }
    val isRevealed = remember { mutableStateOf(false) }


    // Measurement still runs while hidden, so the text keeps its space. An explicit lineHeight
    // overrides the one merged into the style.
    Text(
        text = text,
        modifier = modifier
            .drawWithContent {
                // Hides the larger in-between sizes until onTextLayout settles on one.
                if (isRevealed.value) {
                    drawContent()
                }
            },
        color = color,
        fontSize = fontSize.value.sp,
        fontStyle = fontStyle,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        letterSpacing = letterSpacing,
        textDecoration = textDecoration,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        onTextLayout = {
            if (it.didOverflowHeight && !isRevealed.value) {
                // With maxLines set, needing more lines than allowed also counts as a height
                // overflow.
                val nextOffset = fontSize.value - fontSizeRange.step.value
                // Reaching min clamps to it and reveals even if the text still overflows, so the
                // loop ends. With 4 to 12 sp and a 0.5 sp step, 4.5 minus 0.5 gives 4.0, which is
                // kept.
                if (nextOffset <= fontSizeRange.min.value) {
                    fontSize.value = fontSizeRange.min.value
                    if (lineHeight == TextUnit.Unspecified) {
                        offsetSize.value = fontSize.value.sp
                    }
                    isRevealed.value = true
                } else {
                    // The new state causes another composition and layout, which calls this lambda
                    // again.
                    fontSize.value = nextOffset
                    if (lineHeight == TextUnit.Unspecified) {
                        offsetSize.value = fontSize.value.sp
                    }
                }
            } else {
                // The flag is never cleared, so later layouts do not shrink the text any further.
                isRevealed.value = true
            }
        },
        style = style.merge(TextStyle(lineHeight = offsetSize.value)),
    )

}
