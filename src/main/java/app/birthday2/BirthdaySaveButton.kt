/*
 * Sets the save label to common_add for a new entry and to common_save otherwise. The text color
 * is ButtonTextColor while the name is non-blank, and enabledColor, which BirthdayDialogCard
 * passes as its title color, while the name is blank.
 */
package app.birthday2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.velrobex.francecalendar.R

@Composable
fun RowScope.BirthdaySaveButton(
    isNew: Boolean,
    enabledColor: Color,
    nameState: MutableState<String>,
) {
    Text(
        text = stringResource(if (isNew) R.string.common_add else R.string.common_save),
        color = if (!nameState.value.isBlank()) ButtonTextColor else enabledColor,
    )
}
