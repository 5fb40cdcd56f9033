/*
 * Draws a full-width, tappable settings row with a fixed title and a caller-supplied,
 * caller-colored subtitle. Every tap goes to the same callback. A tap on the text area goes
 * through the row's clickable modifier. A tap on the trailing icon button goes through the
 * button's own onClick. The caller owns the subtitle text and its color resource.
 */
package app.ui.feedback

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.velrobex.francecalendar.R
import app.dialog.DialogText

@Composable
fun ReminderSettings(
    reminderSettingsLabel: DialogText,
    labelColorRes: Int,
    onReminderSettingsClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable { onReminderSettingsClick() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column all the row width left after the icon button is
        // measured, so long subtitles wrap instead of pushing the button off.
        Column(
            modifier = Modifier
                .weight(1f)
                .wrapContentHeight()
                .padding(start = 16.dp, top = 8.dp, end = 8.dp, bottom = 8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.reminder_settings_title),
                style = MaterialTheme.typography.titleMedium
            )
            // labelColorRes must be a color resource id, since colorResource looks it up.
            // resolve() is called on every recomposition of this row.
            Text(
                modifier = Modifier.padding(top = 4.dp),
                text = reminderSettingsLabel.resolve(),
                color = colorResource(id = labelColorRes),
                style = MaterialTheme.typography.labelMedium
            )
        }
        // Empty content draws nothing but keeps the button's touch target. It calls the same
        // callback as the row.
        IconButton(onClick = onReminderSettingsClick, content = {})
    }
}
