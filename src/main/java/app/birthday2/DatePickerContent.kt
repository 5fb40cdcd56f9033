/*
 * Builds two Compose pieces for entering a date: a dialog card with a title, three buttons and a
 * calendar icon, and a rounded white text field that lays a hint label over itself. The dialog
 * keeps no date of its own; it hands the Calendar it was given to its callbacks. The text field
 * holds no text either, so the caller must store what onValueChange reports and pass it back in as
 * text.
 */
package app.birthday2

import android.annotation.SuppressLint
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import java.util.Calendar

/**
 * The show flag only enables or disables the calendar button; the dialog appears whenever this
 * function is composed, and closing it goes through onDismiss.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
fun DatePickerDialog(
    show: Boolean = true,
    title: String = "",
    calendar: Calendar = Calendar.getInstance(),
    onSelectCalendarClicked: (Calendar) -> Unit,
    onDismiss: () -> Unit,
    onNegativeClick: () -> Unit,
    onButtonClick: (String, Calendar) -> Unit
) {
    val borderColor = Color.White
    val textColor = Color.Black
    val focusManager = LocalFocusManager.current
    // The title is read once, at first composition, and is never reassigned here, so a different
    // title passed on a later recomposition is not shown.
    val text by remember { mutableStateOf(title) }

    // Dialog calls onDismiss on a back press or an outside tap; none of the buttons below call it.
    Dialog(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 4.dp, top = 16.dp, end = 4.dp, bottom = 48.dp)
        ) {
            // The icon overlaps the top edge of the card
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                contentAlignment = Alignment.TopCenter
            ) {
                // The card is pushed down by cardTopPadding, and the Icon declared after it in the
                // same TopCenter Box is drawn over it, so the icon covers the card's top edge.
                Card(
                    modifier = Modifier
                        .padding(top = DialogTokens.cardTopPadding)
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    shape = RoundedCornerShape(8.dp),
                    border = BorderStroke(4.dp, SolidColor(borderColor))
                ) {
                    Column(modifier = Modifier.fillMaxWidth()) {
                        Row(modifier = Modifier.fillMaxWidth()) {
                            Text(
                                text = text,
                                color = textColor
                            )
                        }
                        // This passes the same Calendar instance the dialog received, unchanged;
                        // with show false the button cannot be clicked.
                        TextButton(
                            onClick = { onSelectCalendarClicked(calendar) },
                            enabled = show
                        ) {
                        }
                        // Only forwards the click; closing the dialog is left to the caller.
                        TextButton(
                            onClick = { onNegativeClick() }
                        ) {
                        }
                        // Focus is cleared first so a focused field gives up focus before the
                        // title text and calendar go to the caller.
                        Button(
                            onClick = {
                                focusManager.clearFocus()
                                onButtonClick(text, calendar)
                            }
                        ) {
                        }
                    }
                }
                // Modifier order matters: size sets the box, background and border then fill and
                // ring that whole circle, and padding(24.dp) comes last so the vector is drawn
                // 24dp inside on every side, that is in iconSize minus 48dp.
                Icon(
                    imageVector = Icons.Filled.DateRange,
                    contentDescription = null,
                    modifier = Modifier
                        .size(DialogTokens.iconSize)
                        .background(DialogTokens.iconBackground, CircleShape)
                        .border(4.dp, borderColor, CircleShape)
                        .padding(24.dp),
                    tint = borderColor
                )
            }
        }
    }
}

@Composable
fun DateTextField(
    modifier: Modifier,
    text: String,
    onValueChange: (String) -> Unit,
    label: String = "",
    textStyle: TextStyle = TextStyle.Default,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE
) {
    // The modifier argument goes to the inner Box, not to this Surface, so size and padding from
    // the caller apply inside the rounded white shape.
    Surface(
        shape = RoundedCornerShape(8.dp),
        color = Color.White
    ) {
        Box(
            modifier = modifier,
            contentAlignment = Alignment.CenterStart
        ) {
            // This is computed only at first composition, e.g. label "Date" with text "" gives
            // true, and afterwards changes only in the focus callback, so text set from outside
            // does not hide or show the hint by itself.
            var showHint by remember { mutableStateOf(label.isNotEmpty() && text.isEmpty()) }

            Row {
                // The cursor uses the text style's color, and the field is drawn first so the hint
                // below is layered over it.
                BasicTextField(
                    value = text,
                    onValueChange = { onValueChange(it) },
                    modifier = Modifier.onFocusChanged {
                        // The hint is only shown while the empty field is not focused
                        showHint = !it.isFocused && label.isNotEmpty() && text.isEmpty()
                    },
                    textStyle = textStyle,
                    keyboardOptions = keyboardOptions,
                    keyboardActions = keyboardActions,
                    singleLine = singleLine,
                    maxLines = maxLines,
                    cursorBrush = SolidColor(textStyle.color)
                )
            }
            // Because of contentAlignment, the hint sits at the start of the field, vertically
            // centred.
            if (showHint) {
                Text(
                    text = label,
                    style = MaterialTheme.typography.titleMedium.copy(color = DialogTokens.hintColor)
                )
            }
        }
    }
}
