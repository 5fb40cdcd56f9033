/*
 * The caller owns the text: each edit goes to onValueChange, and the field shows only the text
 * passed back in. The optional focus requester lets the caller focus the field from outside. The
 * keyboard's action key is set to Search.
 */
package search

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction

/** A one-line search box; the [hint] shows, in the text's colour at half strength, while it is empty. */
@Composable
fun SearchTextField(
    modifier: Modifier = Modifier,
    hint: String,
    text: String,
    textStyle: TextStyle = TextStyle.Default,
    focusRequester: FocusRequester? = null,
    onValueChange: (String) -> Unit,
) {
    // The cursor is drawn in the text colour, so it matches the typed text. The focus requester is
    // attached only when one is given.
    BasicTextField(
        value = text,
        onValueChange = onValueChange,
        modifier = if (focusRequester != null) modifier.focusRequester(focusRequester) else modifier,
        textStyle = textStyle,
        singleLine = true,
        cursorBrush = SolidColor(textStyle.color),
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        decorationBox = { innerTextField ->
            Box {
                // The check uses the caller's text, so the hint disappears once the caller accepts
                // the first character.
                if (text.isEmpty()) {
                    Text(hint, style = textStyle.copy(color = textStyle.color.copy(alpha = 0.5f)))
                }
                // The input is drawn after the hint, so it lies on top of the hint in the Box.
                innerTextField()
            }
        },
    )
}
