/*
 * Renders the form for adding or editing one birthday: a title, a name field, a date button, a
 * save button and a cancel link, stacked over a vertical gradient. The card keeps no state of its
 * own. The name lives in the caller's nameState, which the field writes and both the save button
 * and its label read. The date is the caller's Calendar: it is only shown here and handed back
 * through onDateSelected and onSave, so a new date appears only when the caller rebuilds the card.
 */
package app.birthday2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velrobex.francecalendar.R
import java.text.DateFormat
import java.util.Calendar

/**
 * isNew picks both the title and the save label. titleColor also serves as the date button's
 * background, the save button's container and the cancel text color.
 */
class BirthdayDialogCard(
    private val isNew: Boolean,
    private val titleColor: Color,
    private val nameColor: Color,
    private val nameState: MutableState<String>,
    private val onDismiss: () -> Unit,
    private val focusRequester: FocusRequester,
    private val onDateSelected: (Calendar) -> Unit,
    private val date: Calendar,
    private val onSave: (name: String, date: Calendar) -> Unit,
) {

    /**
     * This is an extension on ColumnScope, so it is reached with with(card) { Content() } inside a
     * column, the same pattern used below for CancelButton.
     */
    @Composable
    fun ColumnScope.Content() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(Brush.verticalGradient(listOf(GradientStartColor, GradientEndColor)))
                .padding(16.dp),
        ) {
            Text(
                text = if (isNew) {
                    stringResource(R.string.birthday_dialog_title_new)
                } else {
                    stringResource(R.string.birthday_dialog_title_edit)
                },
                modifier = Modifier
                    .wrapContentSize()
                    .padding(top = 72.dp, bottom = 32.dp),
                color = titleColor,
                fontSize = 32.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )

            // Arguments are passed to HintTextField by position. The Next keyboard action frees
            // focus, trims spaces from both ends of the name, then calls onDateSelected with the
            // current Calendar.
            HintTextField(
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(vertical = 6.dp),
                nameState.value,
                { nameState.value = it },
                stringResource(R.string.birthday_name_hint),
                LocalTextStyle.current.copy(color = nameColor, textAlign = TextAlign.Center),
                KeyboardOptions(
                    capitalization = KeyboardCapitalization.Words,
                    autoCorrect = false,
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next,
                ),
                // "Next" on the keyboard moves on to picking the date
                KeyboardActions(onNext = {
                    focusRequester.freeFocus()
                    nameState.value = nameState.value.trim()
                    onDateSelected(date)
                }),
                true,
            )

            // The date is not changed here. Clicking only passes the same Calendar to
            // onDateSelected, so any new date must come back through the constructor.
            TextButton(
                onClick = { onDateSelected(date) },
                modifier = Modifier
                    .padding(vertical = 16.dp)
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(titleColor, RoundedCornerShape(8.dp)),
            ) {
                // DateFormat.getDateInstance() uses the default locale's medium date style, so the
                // text differs with the device language.
                Text(
                    text = DateFormat.getDateInstance().format(date.time),
                    color = nameColor,
                )
            }

            // The button is enabled only while the name has a non-blank character: "" and "   "
            // disable it, while " Ann" enables it. When disabled, the container takes the
            // disabled_button color resource.
            Button(
                onClick = { onSave(nameState.value, date) },
                modifier = Modifier
                    .padding(start = 32.dp, top = 48.dp, end = 32.dp, bottom = 8.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                enabled = !nameState.value.isBlank(),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = titleColor,
                    disabledContainerColor = colorResource(R.color.disabled_button),
                ),
            ) {
                // The label gets the same nameState, so its text color switches together with the
                // button's enabled state.
                BirthdaySaveButton(isNew, titleColor, nameState)
            }

            TextButton(onClick = onDismiss) {
                // TextButton content runs in RowScope, which CancelButton.Content needs, and
                // with(...) brings that member extension into scope.
                with(CancelButton(titleColor)) { Content() }
            }
        }
    }
}
