/*
 * Holds a full set of text styling values and, when invoked with a layout callback, renders them
 * through Material Text with that callback attached. Its invoke signature matches the content
 * parameter of ComposedTextContent and ComposedTextWrapper, which supply the callback.
 */
package calendar.cell

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/**
 * fontStyle and textAlign are nullable, and null lets Text take those values from textStyle.
 */
internal class TextComposable(
    private val text: String,
    private val color: Color,
    private val fontSize: TextUnit,
    private val fontStyle: FontStyle?,
    private val fontWeight: FontWeight,
    private val fontFamily: FontFamily,
    private val letterSpacing: TextUnit,
    private val textDecoration: TextDecoration,
    private val textAlign: TextAlign?,
    private val lineHeight: TextUnit,
    private val overflow: TextOverflow,
    private val softWrap: Boolean,
    private val maxLines: Int,
    private val textStyle: TextStyle,
): @Composable ((TextLayoutResult) -> Unit) -> Unit {
    @Composable
    override fun invoke(onTextLayout: (TextLayoutResult) -> Unit) {
        // Explicit arguments such as color, fontSize and lineHeight override the matching values
        // in textStyle, because Text merges them and uses the style only where an argument is left
        // unspecified.
        Text(
            text = text,
            modifier = Modifier,
            color = color,
            fontSize = fontSize,
            fontWeight = fontWeight,
            fontStyle = fontStyle,
            fontFamily = fontFamily,
            letterSpacing = letterSpacing,
            textDecoration = textDecoration,
            textAlign = textAlign,
            lineHeight = lineHeight,
            overflow = overflow,
            softWrap = softWrap,
            maxLines = maxLines,
            onTextLayout = onTextLayout,
            style = textStyle
        )
    }
}
