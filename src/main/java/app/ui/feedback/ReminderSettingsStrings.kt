/*
 * Holds a composable lambda that draws the reminder notifications icon, with the localized
 * reminder settings title as its accessibility content description.
 */
package app.ui.feedback

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.velrobex.francecalendar.R
import icons.ReminderIcons

object ReminderSettingsStrings {

    val reminderSettingsTitle: @Composable () -> Unit = {
        Icon(
            imageVector = ReminderIcons.notifications(),
            contentDescription = stringResource(R.string.reminder_settings_title),
        )
    }
}
