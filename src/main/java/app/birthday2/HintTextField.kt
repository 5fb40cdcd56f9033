/*
 * Wraps BasicTextField with a decoration box that draws the hint under the typed text while the
 * value is empty. The hint is only drawn and is not part of the value, so onValueChange never
 * receives it.
 */
package app.birthday2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * A borderless text field that shows [hint] (in the text style, faded) while [value] is empty.
 */
@Composable
fun HintTextField(
    modifier: Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    hint: String,
    textStyle: TextStyle,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    singleLine: Boolean,
) {
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        decorationBox = { innerTextField ->
            Box(contentAlignment = Alignment.Center) {
                if (value.isEmpty()) {
                    // An unspecified text colour falls back to gray. A set colour keeps its hue at
                    // half alpha, so white text gives a 50% white hint.
                    val hintColor = if (textStyle.color == Color.Unspecified) Color.Gray else textStyle.color.copy(alpha = 0.5f)
                    Text(text = hint, style = textStyle.copy(color = hintColor))
                }
                // Drawn after the hint, so the text and cursor sit on top of it in the centred
                // box.
                innerTextField()
            }
        },
    )
}
