/*
 * Shows an actions dialog for one birthday, titled with its content plus the formatted date in
 * parentheses when its dateKey parses. Choosing an action first dismisses the dialog and then
 * hands the birthday to the edit or delete callback.
 */
package app.birthday2

import androidx.compose.runtime.Composable
import app.dialog.ActionsDialog
import app.dialog.DialogText
import app.date.formatCalendarDefault
import app.date.parseCalendar
import app.resources.resolveString
import com.velrobex.calendardatamodel.model.birthday.Birthday
import com.velrobex.francecalendar.R

@Composable
fun BirthdayOptionsDialog(
    birthday: Birthday,
    onEditSelected: (Birthday) -> Unit,
    onDeleteSelected: (Birthday) -> Unit,
    onDismissRequest: () -> Unit
) {
    // A null result drops the date part, so a birthday whose key does not parse is titled with its
    // content alone.
    val parsedDate = parseCalendar(birthday.dateKey)
    val description = StringBuilder().append(birthday.content).append(
        parsedDate?.let {
            val formatPattern = resolveString(R.string.date_format_pattern)
            StringBuilder().append(" (")
                .append(formatCalendarDefault(it, formatPattern)).append(')').toString()
        }.orEmpty()
    ).toString()

    ActionsDialog(
        title = DialogText.DynamicString(description),
        actionLabels = listOf(
            DialogText.ResourceString(R.string.common_edit),
            DialogText.ResourceString(R.string.common_delete),
        ),
        onActionSelected = { index ->
            onDismissRequest()
            when (index) {
                // Indices follow the order of actionLabels, with 0 for edit and 1 for delete. Any
                // other index only dismisses.
                0 -> onEditSelected(birthday)
                1 -> onDeleteSelected(birthday)
            }
        },
        onDismissRequest = onDismissRequest,
    )
}
