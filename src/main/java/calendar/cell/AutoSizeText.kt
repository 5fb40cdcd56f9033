package calendar.cell

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

/** The size range of an auto-sizing text, under the names the cells and the home screen use. */
typealias AutoSizeConfig = FontSizeRange
typealias AutoSizeRange = FontSizeRange
typealias TextSpec = FontSizeRange

/** A text that shrinks within [fontSizeRange] until it fits: [revealText] with the cells' arguments. */
@Composable
fun AutoSizeText(
    modifier: Modifier = Modifier,
    text: String,
    fontSizeRange: FontSizeRange,
    color: Color = Color.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
) = revealText(
    modifier = modifier,
    text = text,
    fontSizeRange = fontSizeRange,
    color = color,
    fontStyle = fontStyle,
    fontWeight = fontWeight,
    fontFamily = fontFamily,
    textAlign = textAlign,
    overflow = overflow,
    maxLines = maxLines,
)

/** A one-line text of a cell that shrinks from [fontSize] (down to 3sp) until it fits. */
@Composable
fun AutoShrinkText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit,
    fontWeight: FontWeight? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    style: TextStyle,
) = revealText(
    modifier = modifier,
    text = text,
    fontSizeRange = FontSizeRange(3.sp, fontSize, 0.5.sp),
    color = color,
    fontWeight = fontWeight,
    textAlign = textAlign,
    lineHeight = lineHeight,
    maxLines = 1,
    style = style,
)
